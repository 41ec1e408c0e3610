/*
 * Shows a camera-permission alert whenever the caller-owned flag is true. Each button sets the
 * flag to false, so the dialog disappears on the next recomposition. The confirm button also uses
 * the given context to launch this app's system details settings page.
 */
package com.albevo.plantid.ui.common.composables

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.myplant.identifier.R

@Composable
fun PermissionAlertDialogShowIfNeeded(
    context: Context,
    displayPermissionModal : MutableState<Boolean>
){
    // Reading the state's value here subscribes this composable, so the flag writes made by the
    // buttons recompose it.
    if (displayPermissionModal.value){
        // An empty onDismissRequest means back presses and outside taps leave the dialog open, so
        // only the two buttons hide it.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = { Button(onClick = {
                displayPermissionModal.value = false

                // Open this app's system settings page so the user can grant the permission
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }) {
                Text(text = stringResource(id = R.string.settings))
            } },
            dismissButton = { Button(onClick = {
                displayPermissionModal.value = false
            }) {
                Text(text = stringResource(id = R.string.continue_without_permission))
            } },
            title = { Text(text = stringResource(id = R.string.user_camera_permissions_title)) },
            text = { Text(text = stringResource(id = R.string.use_camera_related_features_phrase)) },
        )
    }
}
