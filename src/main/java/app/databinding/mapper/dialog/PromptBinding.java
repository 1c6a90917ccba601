/*
 * Binds the prompt dialog to an AgreementViewModel. inflate finds the buttons, the two text views
 * and the animation, and setViewModel stores the model and schedules a rebind. executeBindings
 * then registers the model's terms and privacy LiveData in slots 0 and 1 and copies their current
 * values into the two text views. A later change to either LiveData reaches onFieldChange, which
 * marks the binding dirty and triggers another pass. The buttons and animation are only exposed
 * for the owner to wire up.
 */
package app.databinding.mapper.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dkj.wfmrmfl.R;

import app.model3.AgreementViewModel;

/** Binding of the prompt dialog (layout prompt_dialog): the terms and privacy texts from the view model, the start animation and the two buttons. */
public class PromptBinding extends ViewDataBinding {

    @NonNull
    public final Button startButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final LottieAnimationView animationView;

    @Nullable
    private AgreementViewModel viewModel;

    private boolean dirty = true;

    protected PromptBinding(@NonNull View root) {
        // Two local field slots: 0 holds the terms LiveData and 1 holds the privacy LiveData,
        // matching the registrations in executeBindings.
        super((Object) null, root, 2);
        this.startButton = root.findViewById(R.id.start_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.termsText = root.findViewById(R.id.terms_text);
        this.privacyText = root.findViewById(R.id.privacy_text);
        this.animationView = root.findViewById(R.id.animation_view);
        setRootTag(root);
    }

    @NonNull
    public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new PromptBinding(inflater.inflate(R.layout.prompt_dialog, parent, attachToParent));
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
        // Both values start as null, so with no view model both text views are cleared.
        CharSequence terms = null;
        CharSequence privacy = null;
        // Clearing before reading means a change that arrives mid-pass sets the flag again and
        // gets its own rebind.
        synchronized (this) {
            dirty = false;
        }
        if (viewModel != null) {
            // Re-registering on each pass swaps the observed LiveData when the view model changes.
            // Updates only flow once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModel.getTermsText());
            updateLiveDataRegistration(1, viewModel.getPrivacyText());
            // getValue is null until the LiveData has a value, which shows as an empty text view.
            terms = viewModel.getTermsText().getValue();
            privacy = viewModel.getPrivacyText().getValue();
        }
        termsText.setText(terms);
        privacyText.setText(privacy);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Either slot changing leads to the same full pass, since executeBindings always rereads
        // both values.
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
