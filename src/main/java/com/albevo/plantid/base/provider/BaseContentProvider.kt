/*
 * An empty ContentProvider whose only job is to store its own instance when Android creates it, so
 * requireContext can return the provider's context from anywhere; every data operation returns
 * null or 0.
 */
package com.albevo.plantid.base.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class BaseContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        contentProvider = this
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        lateinit var contentProvider: BaseContentProvider

        /**
         * Throws if called before onCreate has set contentProvider, or if the context is null.
         */
        fun requireContext(): Context = contentProvider.context!!
    }
}
