/*
 * Stand-in for the consent SDK's small component jobs (outside code): job 0 marks the requested
 * update as answered once its form is on screen.
 */
package consentsdk;

public final class ComponentTask implements Runnable {
    public final SdkComponents components;
    public final int job;

    public ComponentTask(SdkComponents components, int job) {
        this.components = components;
        this.job = job;
    }

    @Override
    public void run() {
        if (job == 0) {
            ConsentState state = (ConsentState) components.consentInfoProvider.get();
            synchronized (state.lock) {
                state.updateRequested = false;
            }
        }
    }
}
