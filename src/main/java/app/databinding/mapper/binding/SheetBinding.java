/*
 * Binds the sheet dialog to an AgreementViewModel. inflate looks up the buttons, lists and
 * animation once, setViewModel stores the model and schedules a rebind, and executeBindings copies
 * the model's terms text into linkText. Each rebind registers the terms LiveData in local field
 * slot 0, so a later change to it reaches onFieldChange, which marks the binding dirty and asks
 * for another pass. The buttons, lists and animation are only exposed, and their adapters,
 * listeners and playback are left to whoever owns the binding.
 */
package app.databinding.mapper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dkj.wfmrmfl.R;

import app.model3.AgreementViewModel;

/** Binding of the sheet dialog (layout sheet_dialog): the agreement text from the view model, two lists, the agree animation and the two buttons. */
public class SheetBinding extends ViewDataBinding {

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final Button declineButton;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final RecyclerView optionList;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LottieAnimationView agreeAnimation;

    @Nullable
    private AgreementViewModel viewModel;

    private boolean dirty = true;

    protected SheetBinding(@NonNull View root) {
        // One local field slot, used as slot 0 by executeBindings for the terms LiveData.
        super((Object) null, root, 1);
        this.agreeButton = root.findViewById(R.id.agree_button);
        this.declineButton = root.findViewById(R.id.decline_button);
        this.linkText = root.findViewById(R.id.link_text);
        this.optionList = root.findViewById(R.id.option_list);
        this.itemList = root.findViewById(R.id.item_list);
        this.agreeAnimation = root.findViewById(R.id.agree_animation);
        setRootTag(root);
    }

    @NonNull
    public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new SheetBinding(inflater.inflate(R.layout.sheet_dialog, parent, attachToParent));
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public AgreementViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This starts as null, so without a view model the text view is cleared rather than left
        // showing old text.
        CharSequence terms = null;
        synchronized (this) {
            // The flag is cleared before the value is read, so a LiveData change that lands during
            // the read sets it again and is not lost.
            dirty = false;
        }
        if (viewModel != null) {
            // Registering on every pass keeps slot 0 pointing at the current model's LiveData, and
            // a replaced model's LiveData stops being observed. As with any data-binding LiveData,
            // updates are only delivered once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, viewModel.getTermsText());
            terms = viewModel.getTermsText().getValue();
        }
        linkText.setText(terms);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true tells the framework the change matters, so it schedules a rebind that
        // reads the new value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
