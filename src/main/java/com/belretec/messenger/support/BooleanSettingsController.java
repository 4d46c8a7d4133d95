/*
 * Controller whose setters each write one boolean flag onto the wrapped instance through the
 * matching static SettingsStore setter. Every setter calls ensureMutable first and only then casts
 * instance to SettingsStore and writes, so no write comes before that check. An instance of
 * another type fails the cast with ClassCastException.
 */
package com.belretec.messenger.support;

public final class BooleanSettingsController extends AbstractMessageBuilder3 {

	public BooleanSettingsController(qM1 message) {
		super(message);
	}

	public final void setChecked(boolean z) {
		ensureMutable();
		SettingsStore.setChecked((SettingsStore) this.instance, z);
	}

	public final void setExpanded(boolean z) {
		ensureMutable();
		SettingsStore.setExpanded((SettingsStore) this.instance, z);
	}

	public final void setLocked(boolean z) {
		ensureMutable();
		SettingsStore.setLocked((SettingsStore) this.instance, z);
	}

	public final void setMuted(boolean z) {
		ensureMutable();
		SettingsStore.setMuted((SettingsStore) this.instance, z);
	}

	public final void setPinned(boolean z) {
		ensureMutable();
		SettingsStore.setPinned((SettingsStore) this.instance, z);
	}

	public final void setSelected(boolean z) {
		ensureMutable();
		SettingsStore.setSelected((SettingsStore) this.instance, z);
	}

	public final void setVisible(boolean z) {
		ensureMutable();
		SettingsStore.setVisible((SettingsStore) this.instance, z);
	}
}
