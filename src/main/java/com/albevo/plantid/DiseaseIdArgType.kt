package com.albevo.plantid

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DiseaseIdArgType : (NavArgumentBuilder) -> Unit {
    /**
     * Sets NavType.StringType on the builder, as DiagnoseDataArgType does too.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
