/*
 * Base for screens. onCreate sets a shared frame with a toolbar and inflates the subclass layout
 * into its content area. It then makes the toolbar the action bar without a title of its own,
 * registers the screen with ActivityManager and calls startAction; onDestroy unregisters the
 * screen. getPermissions requests only the permissions not yet held, and doSomeThings runs with
 * the request code once they are all granted, either at once or from the result callback.
 */
package npay.npay.yinmengyuan.base

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.fenroren.xiaoniu.R
import com.fenroren.xiaoniu.activity.activity.ActivityManager

/**
 * Every screen's base: a toolbar with a centred title, optional back button, right text or icon and
 * search bars, above the screen's own layout; and runtime permissions.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Each access looks the view up again and nothing is cached, so these are valid only after
     * setContentView in onCreate.
     */
    val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    val title_text: TextView get() = findViewById(R.id.title_text)
    val right_text: TextView get() = findViewById(R.id.right_text)
    val right_icon: ImageView get() = findViewById(R.id.right_icon)
    val search_bar: LinearLayout get() = findViewById(R.id.search_bar)
    val search_name: EditText get() = findViewById(R.id.search_name)
    val search_bar2: LinearLayout get() = findViewById(R.id.search_bar2)
    val search_sn: EditText get() = findViewById(R.id.search_sn)

    abstract fun setLayoutId(): Int

    abstract fun startAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // The subclass layout is attached under base_content, so setContentView has to run first;
        // until then that container does not exist.
        layoutInflater.inflate(setLayoutId(), findViewById<ViewGroup>(R.id.base_content), true)
        setSupportActionBar(toolbar)
        // Hides the action bar's own title, so title_text is the only title shown.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        ActivityManager.getInstance().addActivity(this)
        // Runs last, so subclass setup can already use the toolbar helpers.
        startAction()
    }

    override fun onDestroy() {
        ActivityManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    fun showLeftBackButton() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /** The back button in white, for screens with a dark toolbar. */
    fun showLeftBackButton2() {
        showLeftBackButton()
        toolbar.navigationIcon?.setTint(Color.WHITE)
    }

    fun setTitleCenter(title: String) {
        title_text.text = title
    }

    fun setRightText(text: String) {
        right_text.visibility = View.VISIBLE
        right_text.text = text
    }

    fun setRightIcon(resId: Int) {
        right_icon.visibility = View.VISIBLE
        right_icon.setImageResource(resId)
    }

    fun showRightIcon() {
        right_icon.visibility = View.VISIBLE
    }

    /** Asks for the permissions not yet granted; doSomeThings runs once all are granted. */
    fun getPermissions(requestCode: Int, permissions: MutableList<String>) {
        // For example, if one requested permission is already granted and another is not, only the
        // second is requested.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            doSomeThings(requestCode)
        } else {
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, counts as refused, and a single
        // denial among several is enough to skip doSomeThings.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            doSomeThings(requestCode)
        } else {
            Toast.makeText(this, "请允许所需的权限", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing unless overridden; requestCode tells which getPermissions call succeeded.
     */
    open fun doSomeThings(requestCode: Int) {}
}
