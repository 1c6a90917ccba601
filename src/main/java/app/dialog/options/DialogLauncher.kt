package app.dialog.options

import androidx.fragment.app.FragmentManager
import app.binding.callback.ItemConsumer
import app.ads.loader.AdLoader
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.permission.request.SessionChecks
import app.util.text.codec.strings.StringDecoder
import com.text.cipher.StringCipher

/**
 * Manages display of options dialogs
 */
object DialogLauncher {

    @JvmField
    val DIALOG_TAG: String = StringDecoder.decode(byteArrayOf(), 249)

    var enabled = false

    /**
     * Shows the options dialog
     *
     * @param unitCode Identifier passed to the dialog
     * @param manager Fragment manager
     * @param callback Callback receiving the dialog's result
     */
    fun showSheet(
        unitCode: String,
        manager: FragmentManager,
        skipFiltering: Boolean = true,
        callback: ItemConsumer<Tagged<LoadRequest>>
    ) {
        showSheetInternal(
            OptionsDialog.Args(
                id = unitCode,
                isEnabled = skipFiltering,
                isDismissible = false,
                isCollapsible = skipFiltering
            ),
            manager,
            callback
        )
    }

    /**
     * Shows the options dialog with a result listener
     *
     * @param unitCode Identifier passed to the dialog
     * @param manager Fragment manager
     * @param callback Callback receiving the result
     */
    fun showSheetWithCallback(
        unitCode: String,
        manager: FragmentManager,
        skipFiltering: Boolean = true,
        callback: ItemConsumer<PermissionResult>
    ) {
        showSheetWrapped(
            OptionsDialog.Args(
                id = unitCode,
                isEnabled = skipFiltering,
                isDismissible = false,
                isCollapsible = skipFiltering
            ),
            manager,
            callback
        )
    }

    /**
     * Shows the options dialog with separate flags
     *
     * @param unitCode Identifier passed to the dialog
     * @param manager Fragment manager
     * @param callback Callback receiving the dialog's result
     */
    fun showSheetWithFlags(
        unitCode: String,
        manager: FragmentManager,
        showTimer: Boolean = true,
        useProxyMode: Boolean = true,
        callback: ItemConsumer<Tagged<LoadRequest>>
    ) {
        showSheetInternal(
            OptionsDialog.Args(
                id = unitCode,
                isEnabled = showTimer,
                isDismissible = false,
                isCollapsible = useProxyMode
            ),
            manager,
            callback
        )
    }

    /**
     * Hands the unit to the loader, with the callback if one is given
     *
     * @param unitCode Identifier of the unit
     * @param callback Optional callback
     */
    fun registerCallback(
        unitCode: String,
        callback: ItemConsumer<Tagged<LoadRequest>>? = null
    ) {
        if (callback != null) {
            AdLoader.shared.getInstance().requestAd(unitCode, callback)
        } else {
            AdLoader.shared.getInstance().requestAdSimple(unitCode)
        }
    }

    /**
     * Asks the loader whether the unit is loaded
     *
     * @param unitCode Identifier of the unit
     */
    fun hasCallback(unitCode: String): Boolean {
        return AdLoader.shared.getInstance().isLoaded(unitCode)
    }

    fun showSheetUnlessBlocked(
        unitCode: String,
        manager: FragmentManager,
        skipFiltering: Boolean = true,
        callback: ItemConsumer<PermissionResult>
    ) {
        // While a session is active the dialog is skipped and the callback answered directly
        if (SessionChecks.isSessionActive()) {
            callback.accept(PermissionResult.SKIPPED)
            return
        }

        showSheetWrapped(
            OptionsDialog.Args(
                id = unitCode,
                isEnabled = skipFiltering,
                isDismissible = false,
                isCollapsible = skipFiltering
            ),
            manager,
            callback
        )
    }

    /**
     * Shows the dialog for the given arguments
     */
    fun showSheetInternal(
        args: OptionsDialog.Args,
        manager: FragmentManager,
        callback: ItemConsumer<Tagged<LoadRequest>>
    ) {
        val sheet = OptionsDialog.newInstance(args, callback)
        sheet.show(manager, StringDecoder.decode(byteArrayOf(), 99) + args.id)
    }

    /**
     * Shows the dialog for the given arguments, wrapping the callback in a result listener
     */
    fun showSheetWrapped(
        args: OptionsDialog.Args,
        manager: FragmentManager,
        callback: ItemConsumer<PermissionResult>
    ) {
        val sheet = OptionsDialog.newInstance(args, OptionsDialog.ResultListener(callback))
        sheet.show(manager, StringCipher.decode(byteArrayOf(), 205) + args.id)
    }
}
