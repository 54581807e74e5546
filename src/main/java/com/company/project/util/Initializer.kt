/*
 * Sets up the Iconics library with the given context and registers the Google Material font so
 * that its icons can be drawn.
 */
package com.company.project.util

import android.content.Context
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial

/**
 * Iconics Fonts initializer
 * */
class Initializer {

    companion object {
        fun init(ctx: Context) {
            Iconics.init(ctx)
            initIconicsFonts()
        }

        fun initIconicsFonts() {
            Iconics.registerFont(GoogleMaterial())
        }
    }
}
