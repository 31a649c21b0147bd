package npay.npay.yinmengyuan.fragment.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view, which must exist by now: support library 28's Fragment has no requireView().
 */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view yet")
