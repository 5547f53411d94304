// Stand-in for com.twilio:video-android (not served): only the members this project calls.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A video room of this process. Rooms connected under the same name see each other's local
 * participants as remote participants, joining and leaving; no media flows. The local identity
 * is the "identity" grant (or "sub") of the access token when it is a JWT.
 */
public class Room {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private final ConnectOptions options;
    private final Listener listener;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private LocalParticipant localParticipant;
    private State state = State.CONNECTING;

    Room(ConnectOptions options, Listener listener) {
        this.options = options;
        this.listener = listener;
    }

    public String getName() {
        return options.roomName;
    }

    public State getState() {
        return state;
    }

    /** The local participant once connected, else null. */
    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    /** Runs on the main looper after Video.connect. */
    void join() {
        if (state != State.CONNECTING) {
            return;
        }
        // Only a null or empty token fails here; the real service checks the token's signature and
        // expiry and rejects a bad token.
        if (options.accessToken == null || options.accessToken.isEmpty()) {
            state = State.DISCONNECTED;
            listener.onConnectFailure(this, new TwilioException(20101, "Invalid Access Token"));
            return;
        }
        if (options.roomName == null || options.roomName.isEmpty()) {
            state = State.DISCONNECTED;
            listener.onConnectFailure(this, new TwilioException(53100, "Room name is invalid"));
            return;
        }
        localParticipant = new LocalParticipant(identityOf(options.accessToken), options.audioTracks, options.videoTracks);
        // Rooms live only in this process's static map, so only Room objects in the same process
        // meet; the real SDK joins a room hosted on Twilio's service, across devices.
        List<Room> members = ROOMS.get(options.roomName);
        if (members == null) {
            members = new ArrayList<>();
            ROOMS.put(options.roomName, members);
        }
        for (Room other : members) {
            remoteParticipants.add(new RemoteParticipant(other.localParticipant.getIdentity()));
        }
        members.add(this);
        state = State.CONNECTED;
        listener.onConnected(this);
        for (Room other : new ArrayList<>(members)) {
            if (other != this) {
                other.participantJoined(localParticipant.getIdentity());
            }
        }
    }

    private void participantJoined(String identity) {
        RemoteParticipant participant = new RemoteParticipant(identity);
        remoteParticipants.add(participant);
        listener.onParticipantConnected(this, participant);
    }

    private void participantLeft(String identity) {
        for (RemoteParticipant participant : new ArrayList<>(remoteParticipants)) {
            if (participant.getIdentity().equals(identity)) {
                remoteParticipants.remove(participant);
                participant.state = Participant.State.DISCONNECTED;
                listener.onParticipantDisconnected(this, participant);
                return;
            }
        }
    }

    /** Leaves the room; the others hear onParticipantDisconnected and this listener onDisconnected. */
    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        boolean wasConnected = state == State.CONNECTED;
        state = State.DISCONNECTED;
        if (wasConnected) {
            List<Room> members = ROOMS.get(options.roomName);
            members.remove(this);
            if (members.isEmpty()) {
                ROOMS.remove(options.roomName);
            }
            for (Room other : new ArrayList<>(members)) {
                other.participantLeft(localParticipant.getIdentity());
            }
            localParticipant.state = Participant.State.DISCONNECTED;
            for (RemoteParticipant participant : remoteParticipants) {
                participant.state = Participant.State.DISCONNECTED;
            }
            remoteParticipants.clear();
        }
        MAIN.post(() -> listener.onDisconnected(this, null));
    }

    private static String identityOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject payload = new JSONObject(new String(
                        Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
                JSONObject grants = payload.optJSONObject("grants");
                String identity = grants != null ? grants.optString("identity", "") : "";
                if (identity.isEmpty()) identity = payload.optString("sub", "");
                if (!identity.isEmpty()) return identity;
            } catch (Exception ignored) {
                // Not a JWT: fall through.
            }
        }
        // A token that is not a JWT naming an identity still connects here, under a name made from
        // its hash; the real service refuses such a token.
        return "participant-" + Integer.toHexString(token.hashCode());
    }

    public enum State {
        CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED
    }

    /** Room events, delivered on the main looper. */
    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        /**
         * This stub never calls onReconnecting, onReconnected, onRecordingStarted,
         * onRecordingStopped or onDominantSpeakerChanged.
         */
        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);

        default void onDominantSpeakerChanged(Room room, RemoteParticipant remoteParticipant) {
        }
    }
}
