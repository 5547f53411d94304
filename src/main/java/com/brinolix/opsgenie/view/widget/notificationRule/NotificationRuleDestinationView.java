/*
 * Renders one notification preference, destination group or sound setting as a vertical list: a
 * header row with a title, a status strip and a play/pause icon, then one inflated item row per
 * rule, destination or sound. A caller fills it through one of the fluent with... methods. Each of
 * these sets the header and then appends rows through an add...AndGetViewHolder helper, which
 * inflates notification_rule_item, wraps it in a holder that tags itself onto the row, and adds
 * the row. Holders send taps back through the outer listener fields: enable/disable taps go to
 * EnableDisableListener, and sound-row taps go to NotificationSoundListener. isCentral is read
 * while headers and rule rows are built, so withCentralPreference must run before
 * withNotificationPreference.
 */
package com.brinolix.opsgenie.view.widget.notificationRule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.schedule.DestinationAndRules;
import com.brinolix.opsgenie.beans.user.UserRightsService;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.NotificationSoundManager;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.List;

public class NotificationRuleDestinationView  extends LinearLayout {

	/**
	 * Text colour for rows whose parent preference is enabled. It is built once in init and
	 * reapplied by processEnabledDisabledViews whenever a row goes back to full opacity.
	 */
	private ColorStateList defaultColor;
	protected EnableDisableListener enableDisableListener;
    protected NotificationSoundListener notificationSoundListener;


	protected TextView title ;
	protected View statusColor;
    protected ImageView statusIcon;
	protected View clickView;
	/**
	 * When true, isNotificationEditable returns false whatever the user's rights are, which hides
	 * every toggle. It defaults to false.
	 */
	private boolean isCentral;

	public NotificationRuleDestinationView(Context context) {
		super(context);
		init(null, context, 0);
	}

	public NotificationRuleDestinationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, context, 0);
	}

	public NotificationRuleDestinationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, context, defStyle);
	}

	/**
	 * With attachToRoot set to true, inflate returns this view itself, so header is this layout.
	 * The lookups in assignHeaderViews run before any item rows exist, so they resolve to the
	 * header's views.
	 */
	protected void init(AttributeSet attrs, Context context, int defStyle) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		defaultColor = ColorStateList.valueOf(ResourceUtil.getColor(R.color.text87));

		ViewGroup header = (ViewGroup) inflater.inflate(R.layout.notification_rule_header, this, true);
		// Vertical orientation keeps the header on top, with item rows stacked below it in the
		// order they are added.
		setOrientation(LinearLayout.VERTICAL);

		assignHeaderViews(header);
	}


	protected void assignHeaderViews(ViewGroup header) {
		title = (TextView) header.findViewById(R.id.notification_rule_header_title);
		statusColor = header.findViewById(R.id.notification_rule_header_status_color);
        statusIcon = (ImageView) header.findViewById(R.id.notification_rule_header_status_icon);
        clickView = header.findViewById(R.id.notification_rule_header);
    }


	/**
	 * Only stores the flag and touches no views. It takes effect in later header and rule
	 * rendering.
	 */
	public NotificationRuleDestinationView withCentralPreference(boolean isCentral) {
		this.isCentral = isCentral;
		return this;
	}

	/**
	 * Draws the header first, then appends one row per rule, or a single placeholder row when the
	 * rule list is empty. Rows are added after any rows the view already holds, and nothing is
	 * removed.
	 */
	public NotificationRuleDestinationView withNotificationPreference(final DestinationAndRules.Preference preference) {
		updatePreferenceHeader(preference);

        if (preference.getRules().isEmpty()) {
            RuleViewHolder holder = addRuleViewAndGetViewHolder( preference);
            // In the placeholder row, holder.rule stays null, so the refresh loop in
            // updatePreferenceHeader skips it.
            holder.statusColor.setVisibility(View.GONE);
            holder.statusEnableDisable.setVisibility(View.GONE);
            holder.text.setText(ResourceUtil.getString(R.string.preferences_no_notification_rule));
            // Replaces only the left and right padding with 20dp and keeps the layout's top and
            // bottom padding.
            int padding = CommonUtilities.convertDpToPx(20);
            holder.text.setPadding(padding, holder.text.getPaddingTop(), padding, holder.text.getPaddingBottom());
        }
        else
        {
            for (DestinationAndRules.Rule rule : preference.getRules()){
                RuleViewHolder holder = addRuleViewAndGetViewHolder( preference);
                // Passes the preference's own state as the root flag, so rules under a paused
                // preference are drawn dimmed even when the rule itself is enabled.
                holder.updateRuleView(rule, preference.isEnabled());
            }
        }

        return this;
	}

	/**
	 * Follows the same pattern as withNotificationPreference. The header shows the group's method
	 * with a transparent strip and no icon, and each destination row is treated as root-enabled.
	 */
	public NotificationRuleDestinationView withDestinationGroup(DestinationAndRules.DestinationGroup destinationGroup) {
		updateDestinationGroupHeader(destinationGroup);

        if (destinationGroup.getDestinations().isEmpty()) {
            DestinationViewHolder holder = addDestinationGroupViewAndGetViewHolder();
            holder.statusColor.setVisibility(View.GONE);
            holder.statusEnableDisable.setVisibility(View.GONE);
            holder.text.setText(ResourceUtil.getString(R.string.preferences_no_contact_method));
            int padding = CommonUtilities.convertDpToPx(20);
            holder.text.setPadding(padding, holder.text.getPaddingTop(), padding, holder.text.getPaddingBottom());
        }
        else
        {
            for (DestinationAndRules.Destination destination : destinationGroup.getDestinations()){
                DestinationViewHolder holder = addDestinationGroupViewAndGetViewHolder();
                holder.updateDestinationView(destination);
            }
        }

        return this;
	}

    /**
     * The header shows the preference name. One sound row is added per entry of the given rules
     * list, which may differ from preference.getRules(). An empty list leaves only the header.
     */
    public NotificationRuleDestinationView withRuleNotificationSounds(DestinationAndRules.Preference preference,List<DestinationAndRules.Rule> rules, String contactId, String defaultNotificationSound) {
        updateHeader(preference.getName());

        for (DestinationAndRules.Rule rule : rules){
            RuleSoundViewHolder holder = addRuleSoundViewAndGetViewHolder();
            holder.updateDestinationView(preference, rule, contactId, defaultNotificationSound);
        }

        return this;
    }

    /**
     * Uses the literal header text "Default" and adds exactly one row, which describes the
     * device-wide sound.
     */
    public NotificationRuleDestinationView withDefaultNotificationSound(String contactId, String defaultNotificationSound) {
        updateHeader("Default");

        DefaultSoundViewHolder holder = addDefaultSoundViewAndGetViewHolder();
        holder.updateDestinationView(contactId, defaultNotificationSound);

        return this;
    }

	/**
	 * Not fluent. It can be set after the rows are built, because every click listener reads this
	 * field when the tap happens.
	 */
	public void setEnableDisableListener(EnableDisableListener enableDisableListener) {
		this.enableDisableListener = enableDisableListener;
	}

    public NotificationRuleDestinationView withNotificationSoundListener(NotificationSoundListener notificationSoundListener) {
        this.notificationSoundListener = notificationSoundListener;
        return this;
    }

	/**
	 * Inflates with attachToRoot false so the row gets layout params from this parent, then adds
	 * it with addView. The holder constructor tags the row before it is added.
	 */
	private RuleViewHolder addRuleViewAndGetViewHolder( DestinationAndRules.Preference preference) {
		ViewGroup item = (ViewGroup) ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.notification_rule_item, this, false);
		RuleViewHolder holder = new RuleViewHolder(item, preference);
		addView(item);

		return holder;
	}

    private RuleSoundViewHolder addRuleSoundViewAndGetViewHolder() {
        ViewGroup item = (ViewGroup) ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.notification_rule_item, this, false);
        RuleSoundViewHolder holder = new RuleSoundViewHolder(item);
        addView(item);

        return holder;
    }

    private DefaultSoundViewHolder addDefaultSoundViewAndGetViewHolder() {
        ViewGroup item = (ViewGroup) ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.notification_rule_item, this, false);
        DefaultSoundViewHolder holder = new DefaultSoundViewHolder(item);
        addView(item);

        return holder;
    }

	private DestinationViewHolder addDestinationGroupViewAndGetViewHolder() {
		ViewGroup item = (ViewGroup) ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.notification_rule_item, this, false);
		DestinationViewHolder holder = new DestinationViewHolder(item);
		addView(item);

		return holder;
	}


	/**
	 * An enabled preference gets the enabled strip and a pause icon, and a tap asks to disable it.
	 * A disabled preference gets a play icon, and a tap asks to enable it. The same listener,
	 * capturing this preference, goes on both the whole header and the icon.
	 */
	public void updatePreferenceHeader(final DestinationAndRules.Preference preference) {
		title.setText(preference.getName());

		if (preference.isEnabled()) {
			statusColor.setBackgroundColor(ResourceUtil.getColor(R.color.notification_rule_enabled));
            statusIcon.setImageDrawable(ResourceUtil.getDrawable(getContext(), R.drawable.ic_pause));

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is checked at tap time, so a tap before
                    // setEnableDisableListener has run does nothing.
                    if(enableDisableListener!=null){
                        enableDisableListener.onDisablePreference(preference, NotificationRuleDestinationView.this);
                    }
                }
            };

            clickView.setOnClickListener(onClickListener);
            statusIcon.setOnClickListener(onClickListener);

        } else {
			statusColor.setBackgroundColor(ResourceUtil.getColor(R.color.notification_rule_disabled));
            statusIcon.setImageDrawable(ResourceUtil.getDrawable(getContext(), R.drawable.ic_play));

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(enableDisableListener!=null){
                        enableDisableListener.onEnablePreference(preference, NotificationRuleDestinationView.this);
                    }
                }
            };

            clickView.setOnClickListener(onClickListener);
            statusIcon.setOnClickListener(onClickListener);
        }

        // This check must come after the branch above, because it removes the listeners just
        // installed. The else branch restores visibility and clickability that an earlier call may
        // have turned off.
        if (!isNotificationEditable()) {
            statusIcon.setVisibility(View.GONE);
            statusIcon.setOnClickListener(null);
            clickView.setOnClickListener(null);
            clickView.setClickable(false);
        }else{
            statusIcon.setVisibility(View.VISIBLE);
            clickView.setClickable(true);
        }

		// update rules if any
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != null && child.getTag() != null && child.getTag() instanceof RuleViewHolder) {
				RuleViewHolder holder = (RuleViewHolder) child.getTag();
				if (holder.rule != null) {
					holder.updateRuleView(holder.rule, preference.isEnabled());
				}
			}
		}
	}

    /**
     * Both conditions must hold: the view is not a central preference, and the user has the
     * editNotificationPreferences right.
     */
    private boolean isNotificationEditable(){
        return !isCentral && UserRightsService.hasRight("editNotificationPreferences");
    }

	public void updateDestinationGroupHeader(DestinationAndRules.DestinationGroup destinationGroup) {
		updateHeader(destinationGroup.getMethod());
	}

    /**
     * Resets the strip to transparent and clears the icon. It does not touch the click listeners
     * or the icon's visibility.
     */
    private void updateHeader(String method){
        title.setText(method);
        statusColor.setBackgroundColor(ResourceUtil.getColor(android.R.color.transparent));
        statusIcon.setImageDrawable(null);
    }

	public interface OnClickListener {
		void onClick();
	}

	/**
	 * Row for a single rule. rule is assigned by updateRuleView and stays null for the empty-list
	 * placeholder.
	 */
	public class RuleViewHolder extends BaseViewHolder {
		private DestinationAndRules.Rule rule;
		private DestinationAndRules.Preference preference;

		public RuleViewHolder(ViewGroup itemView, DestinationAndRules.Preference preference) {
			super(itemView);
			this.preference = preference;
		}

		/**
		 * Installs the toggle listener through processEnabledDisabledViews, strips it again when
		 * editing is not allowed, then builds an HTML line. The line is the delay, the method in
		 * bold, a line break, then the target.
		 */
		public void updateRuleView(DestinationAndRules.Rule rule, boolean isRootEnabled) {
			this.rule = rule;
			processEnabledDisabledViews(rule.isEnabled(), isRootEnabled);

            // Must follow processEnabledDisabledViews, because that call sets a fresh click
            // listener that would otherwise survive for read-only users.
            if (!isNotificationEditable()) {
                clickView.setOnClickListener(null);
                clickView.setClickable(false);
                statusEnableDisable.setVisibility(View.GONE);
            }else{
                clickView.setClickable(true);
                statusEnableDisable.setVisibility(View.VISIBLE);
            }

			StringBuilder schedule = new StringBuilder();
            int color;
            // The delay is orange only when both the rule and its preference are enabled.
            // Otherwise it takes the disabled colour.
            if (rule.isEnabled() && isRootEnabled) {
                color = ResourceUtil.getColor(R.color.opsgenie_orange);
			} else {
                color = ResourceUtil.getColor(R.color.notification_rule_disabled);
			}

            // Masking drops the alpha byte to give an HTML colour. For example, 0xFFFF8000 &
            // 0x00FFFFFF is 0xFF8000, which gives "#ff8000".
            String htmlColorString = "#"+Integer.toHexString(color & 0x00ffffff);

			// A delay of 0 gives "Immediately " and 1 gives "1 minute after ". A delay of 15 gives
			// "15 minutes after ", where the space comes from the bold span.
			if (rule.getRuleSendAfter() == 0) {
				schedule.append(getColoredHtmlString("Immediately", htmlColorString));
			} else if (rule.getRuleSendAfter() == 1) {
				schedule.append(getColoredHtmlString("1", htmlColorString)).append("minute after ");
			} else {
				schedule.append(getColoredHtmlString(Integer.toString(rule.getRuleSendAfter()), htmlColorString)).append("minutes after ");
			}


			String method;
			// Falls back to the display name only when the raw method is null.
			if(rule.getMethod() == null) {
				method = rule.getMethodDisplayName();
			}
			else {
				method = rule.getMethod();
			}
			schedule.append("notify via ").append("<b>").append(method).append("</b>").append(" at<br/>");

			schedule.append(rule.getTo());

			text.setText(Html.fromHtml(schedule.toString()));

		}

		/**
		 * Reached only through the listener set in processEnabledDisabledViews, which has already
		 * checked that enableDisableListener is non-null.
		 */
		@Override protected void onEnabled() {
			enableDisableListener.onEnableRule(preference, rule, this);
		}

		@Override protected void onDisabled() {
			enableDisableListener.onDisableRule(preference, rule, this);
		}

		@Override protected void onClick() {
            // do nothing
        }
	}

	/**
	 * Row for a single contact destination. It always passes true as the root flag, so it is never
	 * dimmed.
	 */
	public class DestinationViewHolder extends BaseViewHolder {
		private DestinationAndRules.Destination destination;

		public DestinationViewHolder(ViewGroup itemView) {
			super(itemView);
		}

		public void updateDestinationView(DestinationAndRules.Destination destination) {
			this.destination = destination;
			processEnabledDisabledViews(destination.isEnabled(), true);

			text.setText(destination.getTo());
		}

		@Override protected void onEnabled() {
			enableDisableListener.onEnableDestination(destination, this);
		}

		@Override protected void onDisabled() {
			enableDisableListener.onDisableDestination(destination, this);
		}



        @Override protected void onClick() {
            // nothing to do
        }
	}

    /**
     * Base for rows that open a sound chooser instead of toggling. It replaces the toggle
     * behaviour with a plain click that goes to doOnClick.
     */
    public abstract class NotificationSoundViewHolder extends BaseViewHolder {

        public NotificationSoundViewHolder(ViewGroup itemView) {
            super(itemView);
        }

        /**
         * A null rule produces the default-sound sentence. Otherwise the line shows the rule's
         * delay, as in updateRuleView, followed by the sound name in blue.
         */
        protected void updateNotificationSoundView(DestinationAndRules.Rule rule, String soundName) {

            processOnClickListener();
            // Must come after processOnClickListener, which hides this icon. It shows the icon
            // again with the change-sound drawable.
            statusEnableDisable.setVisibility(View.VISIBLE);
            statusEnableDisable.setImageDrawable(ResourceUtil.getDrawable(getContext(), R.drawable.ic_change_notification_sound));


            StringBuilder schedule = new StringBuilder();
            String blueOpsgenieColor = "#"+Integer.toHexString(ResourceUtil.getColor(R.color.opsgenie_blue) & 0x00ffffff);

            if (rule != null){
                String orangeOpsgenieColor = "#"+Integer.toHexString(ResourceUtil.getColor(R.color.opsgenie_orange) & 0x00ffffff);
                if (rule.getRuleSendAfter() == 0) {
                    schedule.append(getColoredHtmlString("Immediately", orangeOpsgenieColor));
                } else if (rule.getRuleSendAfter() == 1) {
                    schedule.append(getColoredHtmlString("1", orangeOpsgenieColor)).append("minute after ");
                } else {
                    schedule.append(getColoredHtmlString(Integer.toString(rule.getRuleSendAfter()), orangeOpsgenieColor)).append("minutes after ");
                }
                schedule.append(" notify this device with ").append(getColoredHtmlString(soundName, blueOpsgenieColor)).append(" notification sound");

            }else{
                schedule.append("Your default notification sound for this device is ").append(getColoredHtmlString(soundName, blueOpsgenieColor));
            }


            text.setText(Html.fromHtml(schedule.toString()));
            // Sets only the left padding, to 24dp. The layout keeps its right, top and bottom
            // padding.
            int padding = CommonUtilities.convertDpToPx(24);
            text.setPadding(padding, text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom());
        }

        /**
         * Sound rows get only the click listener from processOnClickListener, so these toggle
         * hooks are not triggered by their row taps.
         */
        @Override protected void onEnabled() {

        }

        @Override protected void onDisabled() {

        }

        /**
         * Declared final so subclasses only supply doOnClick. A missing NotificationSoundListener
         * makes the tap a no-op.
         */
        @Override protected final void onClick() {
            if(notificationSoundListener!=null){
                doOnClick(notificationSoundListener);
            }
        }

        protected abstract void doOnClick(NotificationSoundListener listener);
    }


    public class RuleSoundViewHolder extends NotificationSoundViewHolder {
        DestinationAndRules.Preference preference;
        DestinationAndRules.Rule rule;
        String contactId;

        public RuleSoundViewHolder(ViewGroup itemView) {
            super(itemView);
        }

        public void updateDestinationView(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule, String contactId, String defaultSoundUri) {
            // Resolves the label from the rule's own sound, falling back to defaultSoundUri. The
            // fields are stored after rendering, and a tap can only happen later, so doOnClick
            // sees them.
            String soundName = NotificationSoundManager.getSoundLabelWithDefault(rule.getMobileSound(), defaultSoundUri);
            super.updateNotificationSoundView(rule, soundName);
            this.preference = preference;
            this.rule = rule;
            this.contactId = contactId;
        }

        @Override
        protected void doOnClick(NotificationSoundListener listener) {
            listener.onRuleSoundChange(preference, rule, contactId, this);
        }
    }


    public class DefaultSoundViewHolder extends NotificationSoundViewHolder {
        String contactId;
        String soundUri;

        public DefaultSoundViewHolder(ViewGroup itemView) {
            super(itemView);
        }


        public void updateDestinationView(String contactId, String soundUri) {
            // Passes a null rule to select the default-sound sentence. It keeps the raw URI so the
            // listener receives it unchanged.
            super.updateNotificationSoundView(null, NotificationSoundManager.getSoundLabel(soundUri));
            this.contactId = contactId;
            this.soundUri = soundUri;
        }

        @Override
        protected void doOnClick(NotificationSoundListener listener) {
            listener.onDefaultSoundChange(contactId, soundUri, this);
        }
    }

	/**
	 * For example, ("5", "#ff8000") gives <font color=#ff8000><b>5 </b></font>. The space inside
	 * the bold separates it from the following word.
	 */
	private String getColoredHtmlString(String displayString, String colorString) {
		return "<font color=" + colorString + "><b>" + displayString + " </b></font>";
	}


	/**
	 * Holds the views of one item row and links the row back to its holder through the view tag.
	 * Subclasses decide what the enable, disable and click hooks do.
	 */
	public abstract class BaseViewHolder {
		protected TextView text;
		protected ImageView statusColor;
        protected ImageView statusEnableDisable;
		protected View clickView;

		public BaseViewHolder(ViewGroup itemView) {
			// Tagging happens first, so updatePreferenceHeader can find this holder from the row
			// view once it is added.
			itemView.setTag(this);

			text = (TextView) itemView.findViewById(R.id.notification_rule_item_text);
			statusColor = (ImageView) itemView.findViewById(R.id.notification_rule_item_status_color);
			statusEnableDisable = (ImageView) itemView.findViewById(R.id.notification_rule_item_status_icon);

			clickView = itemView.findViewById(R.id.notification_rule_item);

		}

		/**
		 * isEnabled chooses the icons and which hook a tap calls: enabled means pause plus
		 * onDisabled, and disabled means play plus onEnabled. isRootEnabled chooses a strip alpha
		 * of 255 or 128 and the text colour. Each call replaces the row's previous click listener.
		 */
		protected void processEnabledDisabledViews(boolean isEnabled, boolean isRootEnabled) {
			if (isEnabled) {
				Drawable enabled = ResourceUtil.getDrawable(getContext(), R.drawable.ic_enabled);
				statusColor.setImageDrawable(enabled);
                statusEnableDisable.setImageDrawable(ResourceUtil.getDrawable(getContext(), R.drawable.ic_pause));

                clickView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (enableDisableListener!=null) {
							BaseViewHolder.this.onDisabled();
						}

					}
				});
			} else {
				Drawable disabled = ResourceUtil.getDrawable(getContext(), R.drawable.ic_disabled);
				statusColor.setImageDrawable(disabled);
                statusEnableDisable.setImageDrawable(ResourceUtil.getDrawable(getContext(), R.drawable.ic_play));

                clickView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (enableDisableListener!=null) {
							BaseViewHolder.this.onEnabled();
						}

					}
				});
			}

            int alpha;
			if (isRootEnabled) {
                alpha = 255;
				text.setTextColor(defaultColor);
			} else {
                alpha = 128;
				text.setTextColor(ResourceUtil.getColor(R.color.notification_rule_disabled));
			}
            // setImageAlpha exists from API 16 onward. Older devices use the older setAlpha(int)
            // on the ImageView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusColor.setImageAlpha(alpha);
            } else {
                statusColor.setAlpha(alpha);
            }

		}

        /**
         * Hides both status views and routes every tap on the row to onClick, without the null
         * listener check used for toggles.
         */
        protected void processOnClickListener(){
            statusColor.setVisibility(View.GONE);
            statusEnableDisable.setVisibility(View.GONE);

            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseViewHolder.this.onClick();
                }
            });
        }
		protected abstract void onEnabled();
		protected abstract void onDisabled();
        protected abstract void onClick();
	}


	/**
	 * Each callback receives the model object together with the view or holder whose tap raised
	 * it.
	 */
	public interface EnableDisableListener {
		void onEnablePreference(DestinationAndRules.Preference preference, NotificationRuleDestinationView view);
		void onDisablePreference(DestinationAndRules.Preference preference, NotificationRuleDestinationView view);
		void onEnableRule(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule, RuleViewHolder holder);
		void onDisableRule(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule, RuleViewHolder holder);
		void onEnableDestination(DestinationAndRules.Destination destination, DestinationViewHolder holder);
		void onDisableDestination(DestinationAndRules.Destination destination, DestinationViewHolder holder);
	}

    /**
     * Callbacks for sound rows. They carry the contact id and either the rule with its preference
     * or the current default sound URI.
     */
    public interface NotificationSoundListener {
        void onRuleSoundChange(DestinationAndRules.Preference preference, DestinationAndRules.Rule rule, String contactId, RuleSoundViewHolder holder);
        void onDefaultSoundChange(String contactId, String uri, DefaultSoundViewHolder holder);
    }
}
