/*
 * Feeds a RecyclerView with account profiles, showing each profile's name, email and picture URL
 * in an AccountProfileView. setData replaces the adapter's own list and redraws everything. A
 * click listener is attached once to each new holder. On a click it looks up the row's current
 * position and passes that profile to the Listener.
 */
package com.atlassian.mobilekit.module.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.account.ui.view.AccountProfileView;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;

import java.util.ArrayList;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * The adapter owns this list and never keeps the caller's list, so later changes to the
     * caller's list have no effect until setData is called again.
     */
    private final List<AuthAccountProfile> profiles;
    private final Listener listener;

    public AccountsAdapter(Context context, Listener listener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.profiles = new ArrayList<>();
    }

    /**
     * Clears and copies rather than assigning, then redraws every row, because no finer change
     * notifications are sent.
     */
    public void setData(List<AuthAccountProfile>  profiles){
        this.profiles.clear();
        this.profiles.addAll(profiles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public AccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of auth_account_item to be an AccountProfileView, otherwise
        // it throws ClassCastException.
        AccountProfileView view = (AccountProfileView) layoutInflater.inflate(R.layout.auth_account_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        initClickListener(vh);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AuthAccountProfile profile = profiles.get(position);
        holder.view.setUserName(profile.getName());
        holder.view.setUserEmail(profile.getEmail());
        holder.view.setUserImage(profile.getPictureUrl());
    }

    private void  initClickListener(ViewHolder viewHolder){
        viewHolder.itemView.setOnClickListener((v)->{
            // The position is read when the click happens, not when the holder is bound, so a
            // recycled holder always reports its current row.
            int position = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder no longer maps to a row, for example while it is being
            // removed, so the click is ignored.
            if(position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(profiles.get(position));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private AccountProfileView view;

        ViewHolder(AccountProfileView view) {
            super(view);
            this.view = view;
        }
    }

    public interface Listener {
        void onItemClicked(AuthAccountProfile authAccountProfile);
    }
}
