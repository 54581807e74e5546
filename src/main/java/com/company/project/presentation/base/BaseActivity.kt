package com.company.project.presentation.base

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.company.project.R
import com.company.project.util.LocaleManager
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Base activity with locale handling, a loading dialog and a RxPermissions instance to ease the handling of runtime permissions
 */
open class BaseActivity : AppCompatActivity() {

    protected var loadingDialog : MaterialDialog? = null
    /**
     * Built with the activity itself, so permission requests are tied to this activity.
     */
    val rxPermissions = RxPermissions(this)

    /**
     * Wraps the base context before super, so resources resolve in the locale that LocaleManager
     * picks.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.onAttach(base))
    }

    /**
     *  Handle general actions for the toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar home button closes this activity. The item is still passed to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }


    fun showLoadingDialog(){
        // Each call builds a new dialog, and only the latest one is kept in loadingDialog for
        // hideLoadingDialog.
        loadingDialog = MaterialDialog(this).customView(R.layout.dialog_loading_view)
        // Touching outside the dialog does not dismiss it.
        loadingDialog?.cancelOnTouchOutside(false)
        loadingDialog?.show()

    }

    fun hideLoadingDialog(){
        loadingDialog?.dismiss()
    }




}
