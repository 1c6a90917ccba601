/*
 * Binds the option dialog to an AgreementViewModel. inflate finds the two buttons, the link text,
 * the two lists and the check box, and setViewModel stores the model and schedules a rebind.
 * executeBindings registers the terms LiveData in slot 0 and copies its value into linkText. A
 * change to that LiveData comes back through onFieldChange, which flags the binding and asks for
 * another pass. The lists, check box and buttons are only exposed, so their adapters and listeners
 * are set by the owner of the binding.
 */
package app.databinding.mapper.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dkj.wfmrmfl.R;

import app.model3.AgreementViewModel;

/** Binding of the option dialog (layout option_dialog): the agreement text from the view model, two lists, the check box and the two buttons. */
public class OptionBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final RecyclerView choiceRecycler;

    @NonNull
    public final RecyclerView itemRecycler;

    @NonNull
    public final CheckBox agreeCheckBox;

    @Nullable
    private AgreementViewModel viewModel;

    private boolean dirty = true;

    protected OptionBinding(@NonNull View root) {
        // One local field slot, for the terms LiveData registered in executeBindings.
        super((Object) null, root, 1);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.linkText = root.findViewById(R.id.link_text);
        this.choiceRecycler = root.findViewById(R.id.choice_recycler);
        this.itemRecycler = root.findViewById(R.id.item_recycler);
        this.agreeCheckBox = root.findViewById(R.id.agree_check_box);
        setRootTag(root);
    }

    @NonNull
    public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new OptionBinding(inflater.inflate(R.layout.option_dialog, parent, attachToParent));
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
        // This is null unless a view model is set, so clearing the view model also clears
        // linkText.
        CharSequence terms = null;
        synchronized (this) {
            // The flag is reset before reading, so a LiveData update that lands during the read
            // still leaves work pending.
            dirty = false;
        }
        if (viewModel != null) {
            // Slot 0 is re-registered every pass so that it follows whichever view model is
            // current. Updates arrive only after a lifecycle owner has been set on the binding.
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
        // Returning true makes the framework schedule a rebind, which rereads the terms text.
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
