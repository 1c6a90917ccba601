/*
 * Puts a fragment into a container with one transaction: an already-added fragment is shown,
 * otherwise it replaces the container's contents. show is the path without animation and passes 0
 * for both animation ids.
 */
package app.window

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.text.strings.codec.StringDecoder

object FragmentSwitcher {
    init {
        StringDecoder.decode(byteArrayOf(), 134)
    }
    fun show(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String = ""
    ) {
        showWithAnimation(fragmentManager,fragment,containerViewId,tag,0,0)
    }
    fun showWithAnimation(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerViewId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ){
        val transaction = fragmentManager.beginTransaction()
        // 动画只作用于之后添加的操作，需先设置
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // 已添加则直接显示，否则替换容器中的内容
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (tag.isEmpty()) {
            transaction.replace(containerViewId, fragment)
        } else {
            transaction.replace(containerViewId, fragment, tag)
        }
        // Commits even after the host's state is saved, so the change may be lost on restore
        // instead of throwing.
        transaction.commitAllowingStateLoss()
    }
}
