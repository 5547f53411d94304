// Stand-in for the push token service (firebase-iid / FCM registration needs Google's servers, which cannot be
// reached here): gives Firebase Messaging its optional FirebaseInstanceIdInternal, so FirebaseMessaging.getToken()
// answers with a token made and kept on this device. Listed in the manifest's ComponentDiscoveryService meta-data.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class LocalInstanceIdRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new LocalInstanceId(container.get(Context.class)))
                .build());
    }

    /** One token per install, kept in shared preferences until deleted; it never rotates by itself. */
    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences preferences;
        private String token;

        LocalInstanceId(Context context) {
            preferences = context.getSharedPreferences("local_instance_id", Context.MODE_PRIVATE);
        }

        @Override
        public String getId() {
            return getToken().substring("local-push-".length());
        }

        @Override
        public synchronized String getToken() {
            if (token == null) token = preferences.getString("token", null);
            if (token == null) {
                token = "local-push-" + UUID.randomUUID();
                preferences.edit().putString("token", token).apply();
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            token = null;
            preferences.edit().remove("token").apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            // The token only changes through deleteToken, so there is nothing to announce.
        }
    }
}
