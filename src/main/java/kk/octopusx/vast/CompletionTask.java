/*
 * Runs when the video completes. It records completion, hides the close button, and queues
 * ShowEndCardTask only if the presenter has an end card.
 */
package kk.octopusx.vast;

final class CompletionTask implements Runnable {
    final CompletionListener listener;

    CompletionTask(CompletionListener completionListener) {
        listener = completionListener;
    }

    @Override
    public final void run() {
        listener.activity.presenter.trackComplete();
        listener.activity.closeButton.hide();
        if (listener.activity.presenter.hasEndCard()) {
            listener.activity.getHandler().post(new ShowEndCardTask(listener.activity));
        }
    }
}
