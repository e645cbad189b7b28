/*
 * Holds the TransferFragment that created it and serves as TransferAdapter's listener.
 */
package app.movie.ui;

import app.creation.ui.TransferAdapter;

public class TransferListener implements TransferAdapter.TransferListener {

    public final TransferFragment fragment;

    public TransferListener(TransferFragment fragment) {
        this.fragment = fragment;
    }
}
