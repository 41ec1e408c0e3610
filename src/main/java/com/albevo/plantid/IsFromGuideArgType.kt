package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IsFromGuideArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets NavType.StringType, the member DiagnoseStrArgType and DiseaseIdArgType also set.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
