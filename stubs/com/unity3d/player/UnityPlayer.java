// Stand-in for the Unity engine's UnityPlayer: an empty view that renders nothing and keeps every message sent to Unity.
package com.unity3d.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Each {object, method, argument} sent through UnitySendMessage, in order. */
    public static final List<String[]> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    public static void UnitySendMessage(String object, String method, String argument) {
        // The message is only recorded. In Unity the method named by method would be called on the
        // GameObject named object, with the argument.
        messages.add(new String[]{object, method, argument});
    }
}
