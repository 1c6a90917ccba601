/*
 * Binds the agreement dialog's views by id and shows the view model's two LiveData texts in
 * agreementText and policyText. setViewModel stores the model and calls invalidateAll, which marks
 * the binding dirty and requests a rebind. executeBindings then clears the flag, registers both
 * LiveData objects with the library and copies their current values into the text views. A later
 * change to either LiveData arrives through onFieldChange, which marks the binding dirty again so
 * that the library schedules another pass.
 */
package app.databinding.mapper.agreement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model3.AgreementViewModel;

import com.dkj.wfmrmfl.R;

/** Binding of the agreement dialog (layout agreement_dialog): the terms and privacy texts from the view model, the check box and the two buttons. */
public class AgreementBinding extends ViewDataBinding {

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final Button exitButton;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final CheckBox agreeCheckBox;

    @Nullable
    private AgreementViewModel viewModel;

    private boolean dirty = true;

    protected AgreementBinding(@NonNull View root) {
        // Two local fields, one for each LiveData that executeBindings registers, under ids 0 and
        // 1.
        super((Object) null, root, 2);
        // findViewById returns null for an id the layout lacks, so agreement_dialog must hold all
        // five ids for these @NonNull fields to hold.
        this.agreeButton = root.findViewById(R.id.agree_button);
        this.exitButton = root.findViewById(R.id.exit_button);
        this.agreementText = root.findViewById(R.id.agreement_text);
        this.policyText = root.findViewById(R.id.policy_text);
        this.agreeCheckBox = root.findViewById(R.id.agree_check_box);
        setRootTag(root);
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new AgreementBinding(inflater.inflate(R.layout.agreement_dialog, parent, attachToParent));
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
        // Always declines, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        CharSequence terms = null;
        CharSequence privacy = null;
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that lands during the
            // read sets it again and is not lost.
            dirty = false;
        }
        if (viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getTermsText());
            updateLiveDataRegistration(1, viewModel.getPrivacyText());
            terms = viewModel.getTermsText().getValue();
            privacy = viewModel.getPrivacyText().getValue();
        }
        // With no view model, both texts are null, and a TextView shows a null text as empty.
        agreementText.setText(terms);
        policyText.setText(privacy);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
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
