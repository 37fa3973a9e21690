/*
 * Event pairing a dialog id with whether its yes button was clicked; both values are fixed at
 * construction and have no setters.
 */
package com.tellavex.funnysound.ringtone.model2;

public final class ConfirmDialogResultEvent {
    private int dialogId;
    private boolean yesClicked;

    public ConfirmDialogResultEvent(int dialogId, boolean yesClicked) {
        this.dialogId = dialogId;
        this.yesClicked = yesClicked;
    }

    public final int getDialogId() {
        return dialogId;
    }

    public final boolean isYesClicked() {
        return yesClicked;
    }
}
