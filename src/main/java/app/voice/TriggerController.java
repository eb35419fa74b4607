/*
 * Places a floating trigger view over an activity or fragment, positions it from a saved base
 * position plus a drag offset, and turns touches on it into launches, drags or a dimmed-state
 * toast. attachTo or showFragment inflates the layout once, then updateAppearance styles it and
 * bind restores the position, calls applyPosition and registers the global layout listener. That
 * listener watches how much of the window the soft keyboard hides and, depending on
 * keyboardOpenStrategy, dims (onPause) or hides (onReady) the trigger and sets isSuspended,
 * undoing it when the keyboard closes. DragListener moves the view by updating offsetX/offsetY,
 * saves the offset when a drag ends and schedules hideRunnable after autoHideDelay. All of these
 * share the flag fields below and run on the main looper.
 */
package app.voice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.config.Modes;
import app.statement.LocalizedMessage;
import app.ui.AdContainer;
import app.ui.VoiceView;
import app.voice.OnboardingController.AdLayoutOptions;
import app.voice.OnboardingController.OnboardingListener;
import in.sydatia.internal.subsystems.ui.components.ExpandedTrigger;

public final class TriggerController implements OnboardingView {
  public OnboardingCoachmark callback;
  public View triggerView;
  public VoiceView.Position basePosition;
  public int offsetX;
  public int offsetY;
  public AdContainer listener;
  public LocalizedMessage labelProvider;
  /**
   * Static, so one value serves every instance: milliseconds from the end of a drag until
   * hideRunnable fires, taken from triggerMoveTimeout or 5000 when that flag is absent, and
   * reloaded by onFinish.
   */
  public static long autoHideDelay;
  /**
   * Posted on uiHandler when a drag ends; any earlier posting is removed first, so only the most
   * recent drag produces an event.
   */
  public final FatalSafeRunnable hideRunnable;
  public final OnboardingListener host;
  public Drawable iconDrawable;
  public int iconResId;
  /**
   * Gates isDragging; when false, every release is treated as a tap. Written by setVisible.
   */
  public boolean dragEnabled;
  /**
   * Carries only the long-press timer, while uiHandler carries only hideRunnable, so
   * removeCallbacks on one never cancels the other.
   */
  public final Handler mainHandler;
  public final Handler uiHandler;
  /**
   * Root for the keyboard listener: the activity content view or the fragment's root view.
   */
  public View anchorView;
  /**
   * Set when the long-press timer fires; on the following release, with isDraggable, the release
   * posts UserCanceledEvent instead of acting as a tap. Cleared on every ACTION_DOWN.
   */
  public boolean wasDragged;
  /**
   * True between onPause and onResume; while true a tap shows a toast instead of launching, and
   * isLoaded reports it.
   */
  public boolean isDimmed;
  /**
   * Set by showPrompt with pending true so the next bind keeps the given position instead of
   * reading preferences; bind clears it after one use.
   */
  public boolean restorePending;
  /**
   * Makes attachTo and showFragment run once until reset clears it.
   */
  public boolean isInitialized;
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  /**
   * Whether an ExpandedTrigger shows its title; toggled by startAnimation and clearState and
   * applied by updateAppearance.
   */
  public boolean expandedVisible;
  public boolean hasPendingHandoff;
  public boolean isDraggable;
  /**
   * True while the keyboard caused dimming or hiding; onResume does nothing until the layout
   * listener clears it on keyboard close.
   */
  public boolean isSuspended;
  /**
   * Written under this object's monitor by setInteractive and read under the same lock in the
   * toast path; onResume also requires it.
   */
  public boolean isEnabled;
  /**
   * Last keyboard state the layout listener acted on, so each open or close transition is handled
   * once even though layout passes repeat.
   */
  public boolean keyboardShown;

  static {
    ConfigFlagSet.ConfigFlag timeout = UiConfig.triggerMoveTimeout;
    autoHideDelay = timeout != null ? timeout.getInt() : 5000;
  }

  public TriggerController(OnboardingListener host) {
    super();
    this.iconResId = 0;
    this.iconDrawable = null;
    this.uiHandler = new Handler(Looper.getMainLooper());
    // Its only outward effect is the TriggerMovedEvent posted on the StateMachine event bus.
    this.hideRunnable = new FatalSafeRunnable(new Runnable() {
      @Override
      public final void run() {
        int[] location = new int[2];
        triggerView.getLocationOnScreen(location);
        StateMachine eventBus = StateMachine.getInstance();
        Activity activity = NavigationHost.getInstance().getCurrentActivity();
        if (activity != null) {
          activity.getLocalClassName();
        }
        eventBus.postEvent(new TriggerMovedEvent());
      }
    });
    this.mainHandler = new Handler(Looper.getMainLooper());
    // Runs on every global layout of the root view once bind registers it, and detects the
    // keyboard by comparing the window height with the bottom of the visible display frame.
    this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public final void onGlobalLayout() {
        try {
          View anchor = anchorView;
          if (anchor == null) {
            return;
          }
          if (TriggerController.this.host == null) {
            return;
          }
          View rootView = anchor.getRootView();
          Rect visibleFrame = new Rect();
          rootView.getWindowVisibleDisplayFrame(visibleFrame);
          // Example: window height 2000 with visible bottom 1200 gives 800 hidden, above 300
          // (15%), so the keyboard counts as open; visible bottom 1950 gives 50, so it counts as
          // closed.
          int height = rootView.getRootView().getHeight();
          double hiddenHeight = height - visibleFrame.bottom;
          // The keyboard counts as open once it covers more than 15% of the window
          if (hiddenHeight > height * 0.15) {
            // Already handled this keyboard session, so repeated layouts while it stays open do
            // nothing.
            if (keyboardShown) {
              return;
            }
            keyboardShown = true;
            ViewUtils.keyboardShown = true;
            // An invisible trigger only records the keyboard state; isSuspended stays false, so
            // closing later reports onKeyboardHidden(false).
            if (triggerView.getVisibility() != View.VISIBLE) {
              return;
            }
            // Strategy 1 dims via onPause, strategy 2 hides via onReady; the host hears true only
            // if not already suspended. Any other value only tells the host false and does not
            // suspend.
            ConfigFlagSet.ConfigFlag strategy = UiConfig.keyboardOpenStrategy;
            if (strategy.getInt() == 1) {
              onPause();
              if (!isSuspended) {
                ((AdLayoutOptions) TriggerController.this.host).onKeyboardShown(true);
              }
            } else if (strategy.getInt() == 2) {
              onReady();
              if (!isSuspended) {
                ((AdLayoutOptions) TriggerController.this.host).onKeyboardShown(true);
              }
            } else {
              ((AdLayoutOptions) TriggerController.this.host).onKeyboardShown(false);
              return;
            }
            isSuspended = true;
            return;
          }
          if (!keyboardShown) {
            return;
          }
          keyboardShown = false;
          ViewUtils.keyboardShown = false;
          if (isSuspended) {
            // Cleared before onResume, which would otherwise return early because of isSuspended.
            isSuspended = false;
            ConfigFlagSet.ConfigFlag strategy = UiConfig.keyboardOpenStrategy;
            if (strategy.getInt() == 1) {
              onResume();
            } else {
              // If the strategy is neither 1 nor 2 at close time, the host is not notified at all.
              if (strategy.getInt() != 2) {
                return;
              }
              View trigger = triggerView;
              if (trigger != null) {
                trigger.setVisibility(View.VISIBLE);
              }
            }
            ((AdLayoutOptions) TriggerController.this.host).onKeyboardHidden(true);
          } else {
            ((AdLayoutOptions) TriggerController.this.host).onKeyboardHidden(false);
          }
        } catch (Exception e) {
          // Reported and swallowed, so a failure here does not break the layout pass.
          ErrorReporter.report(e, "fd", e.getLocalizedMessage());
        }
      }

    };
    this.dragEnabled = true;
    this.isInitialized = false;
    this.restorePending = false;
    this.callback = null;
    this.host = host;
    this.expandedVisible = UiConfig.enableFlatTriggerExpanded.getBoolean();
    this.iconResId = 0;
  }

  /**
   * Adds or removes one RelativeLayout verb; the view's params must be RelativeLayout.LayoutParams
   * or the cast throws, and setLayoutParams is called again so the change takes effect.
   */
  public static void setAlignmentRule(View view, int rule, boolean enabled) {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
    if (enabled) {
      layoutParams.addRule(rule);
    } else {
      layoutParams.removeRule(rule);
    }

    view.setLayoutParams(layoutParams);
  }

  @Override
  public final boolean isAnimating() {
    // INVISIBLE is the state onReady and clearState leave, so this reports true after either.
    return this.triggerView.getVisibility() == View.INVISIBLE;
  }

  @Override
  public final void startAnimation() {
    View view = this.triggerView;
    if (view == null) {
      return;
    }
    if (view instanceof ExpandedTrigger) {
      ExpandedTrigger trigger = (ExpandedTrigger) view;
      if (!trigger.drawn) {
        trigger.titleView.setVisibility(View.VISIBLE);
        trigger.drawn = true;
      }

      this.expandedVisible = true;
      return;
    }
    view.clearAnimation();
    if (this.triggerView.getVisibility() == View.VISIBLE) {
      return;
    }

    Animation animation = new AlphaAnimation(0.0F, 1.0F);
    animation.setDuration(250L);
    // Keeps the final alpha of 1 after the animation ends instead of reverting.
    animation.setFillAfter(true);
    this.triggerView.startAnimation(animation);
    this.triggerView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void stopAnimation() {
  }

  @Override
  public final void hideView() {
    View view = this.triggerView;
    if (view == null) {
      return;
    }
    // Tells the host to reset only when the view sits away from the origin, that is when x or y is
    // nonzero.
    if (view.getX() != 0.0F || this.triggerView.getY() != 0.0F) {
      ((AdLayoutOptions) this.host).onTriggerReset();
    }
  }

  @Override
  public final void attachTo(Activity activity, AdContainer container) {
    if (this.isInitialized) {
      return;
    }
    this.isInitialized = true;
    this.listener = container;
    View layout = (RelativeLayout) View.inflate(activity, R.layout.trigger_view, null);
    this.triggerView = ViewUtils.findViewIfExists(activity, R.id.animated_trigger);
    layout.setBackgroundColor(0);
    this.triggerView = layout.findViewById(R.id.animated_trigger);
    this.updateAppearance();
    this.triggerView.setOnTouchListener(new DragListener());
    this.isDimmed = false;
    activity.addContentView(layout, ViewUtils.getLayoutParams());
    // Stays transparent until applyPosition, reached through bind below, sets alpha 1 once rules
    // and offset are applied.
    this.triggerView.setAlpha(0.0F);
    this.anchorView = activity.findViewById(android.R.id.content);
    this.bind(container);
  }

  @Override
  public final boolean canAttach(Activity activity) {
    return false;
  }

  @Override
  public final void prepareView() {
    this.updateAppearance();
  }

  @Override
  public final synchronized void setInteractive(boolean enabled) {
    this.isEnabled = enabled;
  }

  @Override
  public final void showFragment(AdContainer container, Fragment fragment) {
    if (this.isInitialized) {
      return;
    }

    this.isInitialized = true;
    View layout = (RelativeLayout) View.inflate(fragment.getActivity(), R.layout.trigger_view, null);
    this.triggerView = ViewUtils.findViewIfExists(fragment.getActivity(), R.id.animated_trigger);
    layout.setBackgroundColor(0);
    this.triggerView = layout.findViewById(R.id.animated_trigger);
    this.updateAppearance();
    this.triggerView.setOnTouchListener(new DragListener());
    this.isDimmed = false;
    ViewGroup fragmentView = (ViewGroup) fragment.getView();
    fragmentView.addView(layout, ViewUtils.getLayoutParams());
    this.triggerView.setAlpha(0.0F);
    this.anchorView = fragmentView;
    this.bind(container);
  }

  @Override
  public final void onStart() {
    View view = this.triggerView;
    if (view == null) {
      return;
    }
    view.setVisibility(View.VISIBLE);
  }

  /**
   * Saves offset and base position, clears all six alignment rules so none from an earlier
   * position remains, applies the rules for the base ordinal, then layers the offset on top as
   * translation. Ordinal 0 or any unlisted ordinal adds no rule. triggerView and basePosition must
   * be non-null.
   */
  public final void applyPosition() {
    SettingsStore.getInstance().saveTriggerOffset(offsetX, offsetY, basePosition);
    View view = triggerView;
    setAlignmentRule(view, RelativeLayout.CENTER_IN_PARENT, false);
    setAlignmentRule(view, RelativeLayout.CENTER_HORIZONTAL, false);
    setAlignmentRule(view, RelativeLayout.CENTER_VERTICAL, false);
    setAlignmentRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM, false);
    setAlignmentRule(view, RelativeLayout.ALIGN_PARENT_END, false);
    setAlignmentRule(view, RelativeLayout.ALIGN_PARENT_START, false);
    switch (basePosition.ordinal()) {
      case 1:
        setAlignmentRule(triggerView, RelativeLayout.CENTER_HORIZONTAL, true);
        break;
      case 2:
        setAlignmentRule(triggerView, RelativeLayout.ALIGN_PARENT_END, true);
        break;
      case 3:
        setAlignmentRule(triggerView, RelativeLayout.CENTER_VERTICAL, true);
        break;
      case 4:
        setAlignmentRule(triggerView, RelativeLayout.CENTER_IN_PARENT, true);
        break;
      case 5:
        setAlignmentRule(triggerView, RelativeLayout.CENTER_VERTICAL, true);
        setAlignmentRule(triggerView, RelativeLayout.ALIGN_PARENT_END, true);
        break;
      // Ordinal 7 adds CENTER_HORIZONTAL and then falls into case 6, so the trigger ends up
      // centered at the bottom.
      case 7:
        setAlignmentRule(triggerView, RelativeLayout.CENTER_HORIZONTAL, true);
        // falls through to also align to the bottom
      case 6:
        setAlignmentRule(triggerView, RelativeLayout.ALIGN_PARENT_BOTTOM, true);
        break;
      case 8:
        setAlignmentRule(triggerView, RelativeLayout.ALIGN_PARENT_BOTTOM, true);
        setAlignmentRule(triggerView, RelativeLayout.ALIGN_PARENT_END, true);
        break;
      default:
        break;
    }

    // Offsets are translations from the aligned spot; for example ordinal 5 with offsetX -30 sits
    // vertically centered at the end edge, 30 px further left.
    triggerView.setTranslationX(offsetX);
    triggerView.setTranslationY(offsetY);
    triggerView.setAlpha(1.0F);
    ((AdLayoutOptions) host).onPositioned();
  }

  @Override
  public final void onReady() {
    View view = this.triggerView;
    if (view == null) {
      return;
    }
    // INVISIBLE keeps the view's layout space, and isAnimating then reports true.
    view.setVisibility(View.INVISIBLE);
  }

  /**
   * Takes the position from showPrompt when one is pending, otherwise reads preferences, where a
   * missing base defaults to CENTER_BOTTOM and missing offsets to 0. An unknown stored name makes
   * Enum.valueOf throw IllegalArgumentException.
   */
  public final void bind(AdContainer container) {
    this.listener = container;
    if (this.restorePending) {
      this.restorePending = false;
    } else {
      SharedPreferences prefs = SettingsStore.getInstance().prefs;
      VoiceView.Position position = null;
      String stored = prefs.getString("slang_pref_trigger_base_position", null);
      if ((stored == null ? null : VoiceView.Position.valueOf(stored)) == null) {
        position = VoiceView.Position.CENTER_BOTTOM;
      } else {
        String storedAgain = SettingsStore.getInstance().prefs.getString("slang_pref_trigger_base_position", null);
        if (storedAgain != null) {
          position = VoiceView.Position.valueOf(storedAgain);
        }
      }

      this.basePosition = position;
      this.offsetX = SettingsStore.getInstance().prefs.getInt("slang_pref_trigger_offset_x", 0);
      this.offsetY = SettingsStore.getInstance().prefs.getInt("slang_pref_trigger_offset_y", 0);
    }

    this.applyPosition();
    ConfigFlagSet.ConfigFlag strategy = UiConfig.keyboardOpenStrategy;
    // Only strategies 0, 1 and 2 register the keyboard listener; any other value leaves keyboard
    // changes untracked.
    if (strategy.getInt() == 0 || strategy.getInt() == 1 || strategy.getInt() == 2) {
      ViewTreeObserver viewTreeObserver = this.anchorView.getRootView().getViewTreeObserver();
      ViewTreeObserver.OnGlobalLayoutListener layoutListener = this.layoutListener;
      // Removing first keeps the listener from being registered twice when bind runs again, as
      // from onBackPressed.
      viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
      this.anchorView.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
  }

  @Override
  public final void dismiss() {
  }

  @Override
  public final void showPrompt(VoiceView.Position position, int offsetX, int offsetY, boolean pending) {
    if (pending) {
      this.restorePending = true;
      this.basePosition = position;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
    }

    if (this.triggerView == null) {
      return;
    }
    this.applyPosition();
  }

  /**
   * For an ExpandedTrigger a set drawable wins over iconResId, and the title comes from
   * labelProvider or else the localized default prompt in the listener's locale. A plain trigger
   * is treated as an ImageView and sized from config in dp.
   */
  public final void updateAppearance() {
    View view = this.triggerView;
    if (view instanceof ExpandedTrigger) {
      ExpandedTrigger trigger = (ExpandedTrigger) view;
      Drawable drawable = this.iconDrawable;
      if (drawable != null) {
        trigger.icon = drawable;
        trigger.refresh();
      } else {
        int resId = this.iconResId;
        if (resId != 0) {
          trigger.iconResId = resId;
          trigger.refresh();
        }
      }

      LocalizedMessage message = this.labelProvider;
      if (message != null) {
        trigger.title = message.getMessage();
        trigger.refresh();
      } else {
        AdContainer container = this.listener;
        if (container != null) {
          // listener must be a RecognitionLauncher for its locale to be read.
          trigger.title = LocaleUtils.getLocalizedString(((RecognitionLauncher) container).getLocale(), R.string.v80_prompt_slang_says, NavigationHost.getInstance().context);
          trigger.refresh();
        }
      }

      int accentColor = UiConfig.overrideAccentColor;
      // A zero override means none, so the primary color is used.
      int backgroundColor = accentColor == 0 ? UiConfig.getPrimaryColor() : accentColor;
      int surfaceColor = UiConfig.overrideSurfaceColor;
      this.triggerView.setBackgroundColor(backgroundColor);
      if (surfaceColor != 0) {
        trigger.backgroundColor = surfaceColor;
        trigger.refresh();
      }

      trigger.textSize = UiConfig.triggerTextSize.getInt();
      trigger.refresh();
      trigger.shadowEnabled = UiConfig.enableFlatTriggerShadow.getBoolean();
      trigger.refresh();
      // drawn mirrors title visibility, so the title view is only touched when its state must
      // change.
      if (this.expandedVisible) {
        if (!trigger.drawn) {
          trigger.titleView.setVisibility(View.VISIBLE);
          trigger.drawn = true;
        }
      } else {
        if (trigger.drawn) {
          trigger.titleView.setVisibility(View.GONE);
          trigger.drawn = false;
        }
      }
    } else {
      Drawable drawable = this.iconDrawable;
      if (drawable != null) {
        ((ImageView) view).setImageDrawable(drawable);
      } else {
        int resId = this.iconResId;
        if (resId != 0) {
          ((ImageView) view).setImageResource(resId);
        }
      }

      if (this.triggerView != null) {
        ViewGroup.LayoutParams layoutParams = this.triggerView.getLayoutParams();
        layoutParams.width = ViewUtils.dpToPx(UiConfig.iconSize);
        layoutParams.height = ViewUtils.dpToPx(UiConfig.iconSizeCompact);
        this.triggerView.setLayoutParams(layoutParams);
      }
    }

  }

  @Override
  public final View getView() {
    return this.triggerView;
  }

  @Override
  public final void setViewModel(LocalizedMessage message) {
    this.labelProvider = message;
    View view = this.triggerView;
    if (view != null && view instanceof ExpandedTrigger) {
      ExpandedTrigger trigger = (ExpandedTrigger) view;
      trigger.title = message.getMessage();
      trigger.refresh();
    }
  }

  @Override
  public final void setVisible(boolean dragEnabled) {
    this.dragEnabled = dragEnabled;
  }

  @Override
  public final void onFinish() {
    ConfigFlagSet.ConfigFlag timeout = UiConfig.triggerMoveTimeout;
    autoHideDelay = timeout != null ? timeout.getInt() : 5000;
  }

  @Override
  public final void onPause() {
    View view = this.triggerView;
    if (view != null) {
      this.isDimmed = true;
      if (view instanceof ExpandedTrigger) {
        ExpandedTrigger trigger = (ExpandedTrigger) view;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        trigger.containerView.getBackground().setColorFilter(filter);
        trigger.containerView.getBackground().setAlpha(192);
      } else {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        ((ImageView) this.triggerView).setColorFilter(filter);
        ((ImageView) this.triggerView).setImageAlpha(192);
      }

    }
  }

  @Override
  public final void onResume() {
    View view = this.triggerView;
    if (view != null && !this.isSuspended && this.isEnabled) {
      this.isDimmed = false;
      if (view instanceof ExpandedTrigger) {
        ExpandedTrigger trigger = (ExpandedTrigger) view;
        trigger.containerView.getBackground().setColorFilter(null);
        trigger.containerView.getBackground().setAlpha(255);
      } else {
        ((ImageView) view).setColorFilter(null);
        ((ImageView) this.triggerView).setImageAlpha(255);
      }

      if (this.hasPendingHandoff) {
        this.callback.showActionBubble(this.triggerView);
        this.callback = null;
        this.hasPendingHandoff = false;
      }

    }
  }

  @Override
  public final void onAttach(Activity activity) {
    View layout = ViewUtils.findViewIfExists(activity, R.id.layout_trigger);
    if (layout != null) {
      ((ViewGroup) layout.getParent()).removeView(layout);
      activity.findViewById(android.R.id.content).getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

  }

  @Override
  public final boolean isAttached(Activity activity) {
    ImageView view = (ImageView) activity.findViewById(R.id.animated_trigger);
    // True when no trigger is found or its image alpha is not 255, as after onPause sets 192; the
    // found view must be an ImageView.
    return view == null || view.getImageAlpha() != 255;
  }

  @Override
  public final void setLoading(boolean draggable) {
    this.isDraggable = draggable;
  }

  @Override
  public final void setBackground2(Drawable drawable) {
    this.iconDrawable = drawable;
    View view = this.triggerView;
    if (view != null) {
      if (view instanceof ExpandedTrigger) {
        ExpandedTrigger trigger = (ExpandedTrigger) view;
        trigger.icon = drawable;
        trigger.refresh();
      } else {
        ((ImageView) view).setImageDrawable(drawable);
      }
    }

  }

  @Override
  public final void clearState() {
    View view = this.triggerView;
    if (view == null) {
      return;
    }
    if (view instanceof ExpandedTrigger) {
      ExpandedTrigger trigger = (ExpandedTrigger) view;
      if (trigger.drawn) {
        trigger.titleView.setVisibility(View.GONE);
        trigger.drawn = false;
      }

      this.expandedVisible = false;
      return;
    }
    view.clearAnimation();
    this.triggerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public final void refresh() {
  }

  @Override
  public final void reset() {
    this.isInitialized = false;
  }

  @Override
  public final void onError() {
    this.triggerView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void addFragment(Fragment fragment) {
    View layout = ((ViewGroup) fragment.getView()).findViewById(R.id.layout_trigger);
    if (layout == null) {
      layout = null;
    }
    if (layout != null) {
      ((ViewGroup) layout.getParent()).removeView(layout);
      ((ViewGroup) fragment.getView()).getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

  }

  @Override
  public final void setController(OnboardingCoachmark coachmark) {
    this.callback = coachmark;
    this.hasPendingHandoff = true;
  }

  @Override
  public final int getState() {
    return this.iconResId;
  }

  @Override
  public final void onBackPressed() {
    if (this.listener != null) {
      this.updateAppearance();
      this.bind(this.listener);
    }

  }

  @Override
  public final void setListener(AdLayoutOptions options) {
  }

  @Override
  public final boolean isLoaded() {
    return this.isDimmed;
  }

  /**
   * Tracks one gesture at a time: maxX/maxY bound the view's position, grabOffset holds view
   * position minus touch point, startOffset holds the offsets at ACTION_DOWN, and touchDown -1 and
   * downTime 0 mark no gesture in progress.
   */
  public final class DragListener implements View.OnTouchListener {
    public long downTime;
    public float maxX;
    public float maxY;
    public float grabOffsetX;
    public float grabOffsetY;
    public int startOffsetX = 0;
    public int startOffsetY = 0;
    public float touchDownX = -1.0F;
    public float touchDownY = -1.0F;
    public final FatalSafeRunnable longPressTimer;

    public DragListener() {
      // Fires 500 ms after ACTION_DOWN unless a drag or release cancels it; it marks wasDragged
      // and launches STREAMING mode.
      this.longPressTimer = new FatalSafeRunnable(new Runnable() {
        @Override
        public final void run() {
          wasDragged = true;
          ViewUtils.proceedToLaunch(listener, Modes.Mode.STREAMING, 0L);
        }
      });
    }

    /**
     * Example: content 1080 wide and view 200 gives maxX 880; view x 400 touched at raw x 450
     * gives grabOffsetX -50. The view's context must be an Activity; any open coachmark bubbles
     * are dismissed.
     */
    public final void onTouchDown(View view, MotionEvent event) {
      this.touchDownX = event.getRawX();
      this.touchDownY = event.getRawY();
      View content = ((Activity) view.getContext()).findViewById(android.R.id.content);
      this.maxX = content.getWidth() - view.getWidth();
      this.maxY = content.getHeight() - view.getHeight();
      this.grabOffsetX = view.getX() - this.touchDownX;
      this.grabOffsetY = view.getY() - this.touchDownY;
      this.downTime = event.getEventTime();
      OnboardingCoachmark bubble = ((AdLayoutOptions) host).controller.bubble;
      if (bubble != null) {
        bubble.dismissBubbles();
      }

    }

    // A touch counts as a drag once it moved more than 20px from where it went down
    public final boolean isDragging(MotionEvent event) {
      // Example: down at raw x 100, now at 115 is a 15 px move and not a drag; at 125 it is 25 px
      // and counts.
      return dragEnabled && (Math.abs(touchDownX - event.getRawX()) > 20.0F || Math.abs(touchDownY - event.getRawY()) > 20.0F);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
      try {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
          // Timing keyed by this listener's string is ended on a tap, and the elapsed value is
          // passed to the launch.
          TimingTracker.startTiming(this.toString());
          wasDragged = false;
          this.startOffsetX = offsetX;
          this.startOffsetY = offsetY;
          this.onTouchDown(view, event);
          if (isDraggable) {
            mainHandler.postDelayed(this.longPressTimer, 500L);
          }
          // Returning true claims the gesture so the MOVE and UP events are delivered here.
          return true;
        }

        if (action != MotionEvent.ACTION_UP) {
          if (action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_CANCEL) {
              mainHandler.removeCallbacks(this.longPressTimer);
            }
            return false;
          }

          // Each axis moves only while view position (raw + grabOffset) stays within 0 to max, so
          // the view stops at the edges. Example: startOffsetY 0, down at Y 900, now 850 gives
          // delta 50 and offsetY -50, 50 px up.
          if (this.isDragging(event)) {
            mainHandler.removeCallbacks(this.longPressTimer);
            float newX = event.getRawX() + this.grabOffsetX;
            float deltaX;
            if (!(newX > this.maxX) && !(newX < 0.0F)) {
              deltaX = this.touchDownX - event.getRawX();
            } else {
              deltaX = -1.0F;
            }

            float newY = event.getRawY() + this.grabOffsetY;
            float deltaY;
            if (!(newY > this.maxY) && !(newY < 0.0F)) {
              deltaY = this.touchDownY - event.getRawY();
            } else {
              deltaY = -1.0F;
            }

            if (deltaY != -1.0F) {
              int translation = offsetY = (int) (this.startOffsetY - deltaY);
              triggerView.setTranslationY(translation);
            }

            if (deltaX != -1.0F) {
              int translation = offsetX = (int) (this.startOffsetX - deltaX);
              triggerView.setTranslationX(translation);
            }
          }
          return true;
        }

        // A release after the long-press timer fired posts UserCanceledEvent(9) and does nothing
        // else.
        if (isDraggable && wasDragged) {
          wasDragged = false;
          StateMachine.getInstance().postEvent(new UserCanceledEvent(9));
          return true;
        }

        // downTime is 0 after the previous release, so an UP without a fresh DOWN is ignored.
        if (this.downTime <= 0L) {
          return false;
        }

        mainHandler.removeCallbacks(this.longPressTimer);
        // A release after a drag saves the offset and restarts the hide timer; a tap while not
        // dimmed cancels a scale animator kept in the view tag, resets scale and launches
        // SYNCHRONOUS mode.
        if (this.isDragging(event)) {
          SettingsStore.getInstance().saveTriggerOffset(offsetX, offsetY, basePosition);
          uiHandler.removeCallbacks(hideRunnable);
          uiHandler.postDelayed(hideRunnable, autoHideDelay);
        } else if (!isDimmed) {
          if (UiConfig.shouldShowTrigger()) {
            View trigger = triggerView;
            Animator animator = (ObjectAnimator) trigger.getTag();
            if (animator != null) {
              animator.cancel();
              trigger.setScaleX(1.0F);
              trigger.setScaleY(1.0F);
            }
          }

          long elapsed = TimingTracker.endTiming(this.toString());
          ViewUtils.proceedToLaunch(listener, Modes.Mode.SYNCHRONOUS, elapsed);
        } else {
          // The trigger is dimmed: explain why it cannot be used right now
          try {
            // The message reflects why the trigger is dimmed: suspended for the keyboard,
            // disabled, or disabled in general; TriggerInactiveEvent is posted either way.
            Activity activity = NavigationHost.getInstance().getCurrentActivity();
            View toastView = activity.getLayoutInflater().inflate(R.layout.snackbar_non_actionable, (ViewGroup) activity.findViewById(R.id.snackbar_container), false);
            TextView messageView = (TextView) toastView.findViewById(R.id.snackbar_message);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            if (isSuspended) {
              messageView.setText(LocaleUtils.getLocalizedString(((RecognitionLauncher) listener).getLocale(), R.string.v80_trigger_disabled_waiting_keyboard, NavigationHost.getInstance().context));
            } else {
              boolean enabled;
              // Same monitor setInteractive writes under.
              synchronized (TriggerController.this) {
                enabled = isEnabled;
              }
              if (!enabled) {
                messageView.setText(LocaleUtils.getLocalizedString(((RecognitionLauncher) listener).getLocale(), R.string.v80_trigger_disabled_no_content, NavigationHost.getInstance().context));
              } else {
                messageView.setText(LocaleUtils.getLocalizedString(((RecognitionLauncher) listener).getLocale(), R.string.v80_trigger_disabled, NavigationHost.getInstance().context));
              }
            }
            StateMachine.getInstance().postEvent(new TriggerInactiveEvent());
            toast.show();
          } catch (Exception e) {
            ErrorReporter.report(e, "fd", e.getLocalizedMessage());
          }
        }

        // Resets gesture markers so the next UP must follow a new DOWN.
        this.downTime = 0L;
        this.touchDownY = -1.0F;
        this.touchDownX = -1.0F;
        return true;
      } catch (Exception e) {
        // Any failure is reported and the event is reported as unhandled.
        ErrorReporter.report(e, "fd", e.getLocalizedMessage());
        return false;
      }
    }
  }
}
