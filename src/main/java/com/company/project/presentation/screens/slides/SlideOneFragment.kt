/*
 * A single slide page. It inflates its layout and uses Glide to load a center-cropped wallpaper
 * into the image view. Tapping the login button opens the login screen.
 */
package com.company.project.presentation.screens.slides

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.company.project.R
import com.company.project.presentation.screens.login.LoginActivity
import mehdi.sakout.fancybuttons.FancyButton

class SlideOneFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        val view = inflater.inflate(R.layout.fragment_slide_one, container, false)
        loadBackgroundImage(view)
        view.findViewById<FancyButton>(R.id.btn_login).setOnClickListener {
            // The intent is built from the parent container's context and started through the
            // fragment.
            startActivity(Intent(container?.context, LoginActivity::class.java))
        }
        return view
    }

    private fun loadBackgroundImage(view: View) {
        // Glide.with(this) ties the load to the fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this)
            .load(R.drawable.bg_wallpaper)
            .apply(RequestOptions.centerCropTransform())
            .into(view.findViewById<ImageView>(R.id.img))
    }

}
