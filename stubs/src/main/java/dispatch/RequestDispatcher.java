// Stand-in of the consent SDK's request dispatcher: its executor posts to the main looper.
package dispatch;

import java.util.concurrent.Executor;

import forms.AdUtils;

public final class RequestDispatcher {
    public final Executor executor = AdUtils.mainHandler::post;
}
