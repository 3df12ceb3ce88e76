// Stand-in for the Zendesk Chat SDK's profile provider, written from this app's callers only:
// setVisitorInfo(visitorInfo, callback) and setVisitorNote(note). It keeps both for the current
// chat session; ChatEngine reads them when MessagingActivity is shown.
package zendesk.chat;

public final class ProfileProvider {

    private VisitorInfo visitorInfo;
    private String visitorNote;

    ProfileProvider() {
    }

    /** The callers pass null as the callback; a non-null one runs once the data is stored. */
    public synchronized void setVisitorInfo(VisitorInfo visitorInfo, Runnable onStored) {
        this.visitorInfo = visitorInfo;
        if (onStored != null) {
            onStored.run();
        }
    }

    public synchronized void setVisitorNote(String visitorNote) {
        this.visitorNote = visitorNote;
    }

    synchronized VisitorInfo visitorInfo() {
        return visitorInfo;
    }

    synchronized String visitorNote() {
        return visitorNote;
    }

    synchronized void clear() {
        visitorInfo = null;
        visitorNote = null;
    }
}
