package app.ui.screen.mode.edit.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dkj.wfmrmfl.R;

/** Binding of the edit-a-mode page (app.ui.screen.mode.edit.page.PageListViewModel), layout fragment_mode_settings: the views the page reads; no variables. */
public class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View applyButton;

  @NonNull
  public final View brightnessRow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final View settingsButton;

  @NonNull
  public final TextView timeoutText;

  @NonNull
  public final CompoundButton bluetoothSwitch;

  @NonNull
  public final TextView bluetoothLabel;

  @NonNull
  public final CompoundButton touchSwitch;

  @NonNull
  public final TextView touchLabel;

  @NonNull
  public final CompoundButton voiceSwitch;

  @NonNull
  public final TextView voiceLabel;

  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.titleView);
    this.cancelButton = root.findViewById(R.id.cancelButton);
    this.applyButton = root.findViewById(R.id.applyButton);
    this.brightnessRow = root.findViewById(R.id.brightnessRow);
    this.seekBar = root.findViewById(R.id.seekBar);
    this.percentText = root.findViewById(R.id.percentText);
    this.settingsButton = root.findViewById(R.id.settingsButton);
    this.timeoutText = root.findViewById(R.id.timeoutText);
    this.bluetoothSwitch = root.findViewById(R.id.bluetoothSwitch);
    this.bluetoothLabel = root.findViewById(R.id.bluetoothLabel);
    this.touchSwitch = root.findViewById(R.id.touchSwitch);
    this.touchLabel = root.findViewById(R.id.touchLabel);
    this.voiceSwitch = root.findViewById(R.id.voiceSwitch);
    this.voiceLabel = root.findViewById(R.id.voiceLabel);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
