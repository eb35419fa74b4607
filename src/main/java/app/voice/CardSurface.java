/*
 * Sheet-style result card built on ResultCardView that binds to R.layout.sheet_layout and drives
 * its views through an integer uiState. The view getters look each view up in rootView on every
 * call and return null until the layout is inflated. Most state methods swap between two groups:
 * the main layout with the suggestion container, and the fallback layout with the transcript.
 * hideSuggestions moves to state 5, animateIn to 3, showReadyState to 4, and reset and
 * showSpeaking to 1; showPrompt, showResult and showUserText branch on these values. UiConfig
 * flags decide line limits, quotes, colors and which optional views are hidden, shown or animated.
 */
package app.voice;

import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.glue.StorageComponents;
import app.ui.AdContainer;
import app.ui.VoiceView;

import java.util.List;
import java.util.Map;

public class CardSurface extends ResultCardView {
    /**
     * Set by showIdle and cleared by hideDialog and attach. While it is set, animateIn still
     * changes the state but does not write the processing text.
     */
    public boolean hidden;

    /**
     * Top margin in dp that updateLayout and setAutoFitText give the main text; the default 3
     * becomes ViewUtils.dpToPx(3) pixels.
     */
    public int marginDp = 3;

    /**
     * Last non-zero container width in pixels seen by setAutoFitText. It is reused when the
     * container reports width 0 before layout or when the lookup throws; while it is 0, the
     * overflow check is skipped.
     */
    public int measuredWidth = 0;

    /**
     * plainTypeface makes showUserText use the normal style instead of italic. keepActionButton
     * makes the optional-view methods and animateIn2 leave the action button alone.
     */
    public CardSurface() {
        this.plainTypeface = true;
        this.keepActionButton = true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sheet_layout;
    }

    /**
     * Writes to the transcript view using the same color rule as applyTextColor: the accent color
     * when TTS highlighting is on, otherwise textColor. A color of zero leaves the current color
     * unchanged. Does nothing before inflation.
     */
    private void showText(String text){
        TextView textView = getTranscriptView();
        if(textView != null){
            if(UiConfig.isTtsHighlightEnabled()){
                if(UiConfig.getAccentColor() != 0)
                    textView.setTextColor(UiConfig.getAccentColor());
            }else if(textColor != 0){
                textView.setTextColor(textColor);
            }
            textView.setText(text);
        }
    }

    @Override
    public final void applyColors() {
        // Copies a non-zero accent color into textColor, so later text uses the accent even when
        // TTS highlighting is off.
        if(UiConfig.accentColor != 0)
            textColor = UiConfig.accentColor;
    }

    @Override
    public final void refreshPrompt() {
        // Picks a suggestion, quoted when the hint-quotes flag is on, and passes it through
        // showPrompt so the state 5 and subtitle handling apply to it.
        showPrompt(pickSuggestion(UiConfig.enableUiHintQuotes.getBoolean()));
    }

    /**
     * Each view getter resolves its id against rootView on every call and returns null before
     * inflation. Callers that chain calls on the result must run after the layout exists.
     */
    @Override
    public final View getCancelButton() {
        return rootView != null ? rootView.findViewById(2131296903) : null;
    }
    @Override
    public final View getCloseButton() {
        return rootView != null ? rootView.findViewById(2131296925) : null;
    }
    @Override
    public final View getActionButton() {
        return rootView != null ? rootView.findViewById(R.id.sheet_action_button) : null;
    }
    @Override
    public final View getAudioBar() {
        return rootView != null ? rootView.findViewById(2131296906) : null;
    }
    @Override
    public final View getToastView() {
        return rootView != null ? rootView.findViewById(2131296909) : null;
    }
    @Override
    public final TextView getErrorView() {
        return rootView != null ? (TextView) rootView.findViewById(R.id.textHeader) : null;
    }
    @Override
    public final ImageView getCenterIcon() {
        return rootView != null ? (ImageView) rootView.findViewById(2131296899) : null;
    }
    @Override
    public final View getInputPanel() {
        return rootView != null ? rootView.findViewById(2131296908) : null;
    }

    @Override
    public final LinearLayout getButtonRow() {
        return rootView != null ? (LinearLayout) rootView.findViewById(R.id.buttonRowContainer) : null;
    }
    @Override
    public final TextView getInputText() {
        return rootView != null ? (TextView) rootView.findViewById(2131296910) : null;
    }
    @Override
    public final View getCardView() {
        return rootView != null ? rootView.findViewById(2131296911) : null;
    }
    @Override
    public final TextView getSecondaryText() {
        return rootView != null ? (TextView) rootView.findViewById(2131296914) : null;
    }
    @Override
    public final View getLogoView() {
        return rootView != null ? rootView.findViewById(2131296913) : null;
    }
    @Override
    public final View getHeaderView() {
        return rootView != null ? rootView.findViewById(R.id.card_header) : null;
    }
    /**
     * This layout supplies no detail or icon view, so both getters always return null, even after
     * inflation.
     */
    @Override
    public final View getDetailView() {return null;}
    @Override
    public final View getIconView() {return null;}
    @Override
    public final View getQueryView() {
        // Resolves the same view as getHintView.
        return rootView != null ? rootView.findViewById(R.id.sheet_hint_label) : null;
    }
    @Override
    public final View getProgressButton() {
        return rootView != null ? rootView.findViewById(2131296904) : null;
    }
    @Override
    public final View getProgressBar() {
        return rootView != null ? rootView.findViewById(2131296889) : null;
    }
    @Override
    public final TextView getTitleHeaderView() {
        return rootView != null ? (TextView) rootView.findViewById(2131296905) : null;
    }

    @Override
    public final View getBottomSheet() {
        return rootView != null ? rootView.findViewById(R.id.inputPanel) : null;
    }

    public final View getMainLayout(){
        return rootView != null ? rootView.findViewById(R.id.layoutStandby) : null;
    }

    @Override
    public final RecyclerView getSuggestionList(){
        return rootView != null ? (RecyclerView) rootView.findViewById(R.id.sheetCardListView) : null;
    }
    @Override
    public final View getOverlayView() {
        return rootView != null ? rootView.findViewById(R.id.greyOut) : null;
    }

    @Override
    public final ViewGroup getOverlayContainer() {
        return null;
    }

    @Override
    public final View getCloseIcon() {
        return rootView != null ? rootView.findViewById(2131296923) : null;
    }

    @Override
    public final TextView getTranscriptView() {
        return rootView != null ? (TextView) rootView.findViewById(2131296897) : null;
    }

    @Override
    public final int getContainerId() {
        return 2131296891;
    }

    @Override
    public void bind(AdContainer cardInput) {
        // super.bind runs first so rootView and the base state exist before the single-line setup.
        // The last prompt is then applied again to the freshly bound views.
        super.bind(cardInput);
        if(UiConfig.limitUserTextOutputLines.getBoolean()){
            configureText();
        }
        if(UiConfig.limitUserTextOutputLines.getBoolean()){
            applyTextSizes();
        }
        // Restores the centered layout that setAutoFitText may have removed for long text.
        updateLayout();
        showPrompt(this.lastPrompt);
    }

    /**
     * Centers the main text with 24dp side margins and a top margin of marginDp. Does nothing
     * before inflation.
     */
    public final void updateLayout(){
        View subtitleView = getMainText();
        if(subtitleView == null)
            return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subtitleView.getLayoutParams();

        params.setMargins(ViewUtils.dpToPx(24), ViewUtils.dpToPx(marginDp), ViewUtils.dpToPx(24), 0);
        // 0xFFFFFFFF is -1, the value of RelativeLayout.TRUE, so this turns centering on;
        // setAutoFitText turns it off again with 0.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0xFFFFFFFF);

        // Apply the updated LayoutParams to the TextView
        subtitleView.setLayoutParams(params);
        subtitleView.requestLayout();

    }

    /**
     * Makes the main text a single line that scrolls sideways and is aligned right, so the newest
     * words stay visible. The layout must already be inflated, because getMainText is used here
     * without a null check.
     */
    public void configureText(){
        getMainText().setMovementMethod(new ScrollingMovementMethod());
        getMainText().setHorizontallyScrolling(true);
        getMainText().setMaxLines(1);
        getMainText().setGravity(Gravity.RIGHT);
    }

    @Override
    public final TextView getSubtitleView() {
        return rootView != null ? (TextView) rootView.findViewById(R.id.response_text) : null;
    }

    @Override
    public final TextView getMainText() {
        return rootView != null ? (TextView) rootView.findViewById(R.id.sheetText) : null;
    }

    public void setAutoFitText(TextView textView, String inputString) {
        // Width in pixels of the text drawn with the view's current paint; it is compared below
        // with the container width.
        float textWidth = textView.getPaint().measureText(inputString);
        try {
            // A container width of 0 means the container has not been laid out yet, so the
            // previous measuredWidth is kept. Any exception, such as one from a null rootView, is
            // reported and also falls back to the previous width.
            if ((rootView != null ? (RelativeLayout) rootView.findViewById(2131296893) : null).getWidth() != 0)
                measuredWidth = (rootView != null ? (RelativeLayout) rootView.findViewById(2131296893) : null).getWidth();
        }catch (Exception e){
            ErrorReporter.report(e, "CardSurface", e.getLocalizedMessage());

        }
        int availableWidth = measuredWidth;

        // Example: text measuring 620px in a 540px container is too wide, so centering is dropped,
        // the left margin becomes 0 and the right margin 24dp. Text that fits keeps its current
        // layout params.
        if(availableWidth != 0){
            if(textWidth > availableWidth) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();

                params.setMargins(0, ViewUtils.dpToPx(marginDp), ViewUtils.dpToPx(24), 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                // Apply the updated LayoutParams to the TextView
                textView.setLayoutParams(params);
                textView.requestLayout();

            }
        }

        // Keep the end of the text in view
        SpannableString spannable = new SpannableString(inputString);
        Selection.setSelection(spannable, spannable.length());
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    public final View getHintView() {
        return rootView != null ? rootView.findViewById(R.id.sheet_hint_label) : null;
    }

    @Override
    public final View getBackdropView() {
        return rootView != null ? rootView.findViewById(R.id.sheet_backdrop) : null;
    }

    @Override
    public final ImageView getMicImageView() {
        return rootView != null ? (ImageView) rootView.findViewById(R.id.mic_image) : null;
    }

    @Override
    public final TextView getLocaleLabel() {
        return rootView != null ? (TextView) rootView.findViewById(2131296922) : null;
    }

    @Override
    public final void hideOptionalView() {
        // The constructor sets keepActionButton, so both optional-view methods change nothing
        // unless that flag is cleared later.
        if (rootView == null) return;

        if (!keepActionButton) getActionButton().setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showOptionalView() {
        if (rootView == null) return;
        if (!keepActionButton) getActionButton().setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideElements() {
        if (rootView == null) return;

        // hideElements and showElements test the same three conditions and must stay in step;
        // otherwise a view hidden here is not restored by showElements.
        if (backdropEnabled || backdropForced) {
            getBackdropView().setVisibility(View.INVISIBLE);
        }

        if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) {
            getMicImageView().setVisibility(View.INVISIBLE);
        }

        if (!keepHint) {
            getHintView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showElements() {
        if (rootView == null) return;

        if (backdropEnabled || backdropForced) {
            getBackdropView().setVisibility(View.VISIBLE);
        }

        if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) {
            getMicImageView().setVisibility(View.VISIBLE);
        }

        if (!keepHint) {
            getHintView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setBackgroundColor(final int color) {
        if (rootView == null) return;
        // An existing background is tinted with SRC_ATOP, which keeps its shape. A flat
        // ColorDrawable is installed only when there is no background.
        Drawable drawable = getBottomSheet().getBackground();
        if (drawable == null) {
            drawable = new ColorDrawable(color);
            getBottomSheet().setBackground(drawable);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        getBottomSheet().setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                float radius = rootView.getResources().getDimensionPixelSize(R.dimen.card_corner_radius);
                // The outline reaches one radius below the view, so after clipping only the top
                // corners are rounded. With radius 16px and height 200px, the rectangle extends to
                // 216px and the bottom corners fall outside the view.
                outline.setRoundRect(new Rect(0, 0, v.getWidth(), (int) (v.getHeight() + radius)), radius);
            }
        });
        // Clipping to the outline is what makes the rounded shape show on the drawn background.
        getBottomSheet().setClipToOutline(true);

    }

    @Override
    public final void resetPadding() {
        // Both padding methods set all four sides of the bottom sheet to zero.
        getBottomSheet().setPadding(0, 0, 0, 0);
    }

    @Override
    public final void clearPadding() {
        getBottomSheet().setPadding(0, 0, 0, 0);
    }

    @Override
    public void animateIn(){
        // Coming from state 5, this swaps out the suggestion container and main layout for the
        // fallback layout and transcript before moving to state 3.
        if(uiState == 5){
            getSuggestionContainer().setVisibility(View.GONE);
            getMainLayout().setVisibility(View.GONE);
            getFallbackLayout().setVisibility(View.VISIBLE);
            getTranscriptView().setVisibility(View.VISIBLE);
        }
        getSuggestionList().setVisibility(View.GONE);
        uiState = 3;
        updateStateViews();
        // After showIdle, the view state still updates, but no processing text is written.
        if(hidden)
            return;

        showText(capitalize(LocaleUtils.getProcessingText(getLocale())));
    }

    @Override
    public final void animateOut(){
        final View backdrop = getBackdropView();
        final ImageView micImage = getMicImageView();

        final TextView textView = getTitleHeaderView();
        // One animation instance is shared by up to three views. Its end listener clears all
        // three, including views it was never started on.
        Animation popAnimation = VoiceAssistOverlay.createPopAnimation();
        popAnimation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(final Animation animation) {
            }
            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
            @Override
            public void onAnimationEnd(final Animation animation) {
                backdrop.clearAnimation();
                micImage.clearAnimation();
                textView.clearAnimation();
            }
        });

        if (backdropEnabled || backdropForced) {
            backdrop.startAnimation(popAnimation);
        }

        if (UiConfig.surfaceMinimizeToggleEnabled.getBoolean()) {
            micImage.startAnimation(popAnimation);
        }

        // Here keepHint gates the title header view, whereas hideElements uses it to gate the hint
        // view.
        if (!keepHint) {
            textView.startAnimation(popAnimation);
        }
    }

    @Override
    public final void animateIn2(){
        final View view = getActionButton();
        Animation popAnimation = VoiceAssistOverlay.createPopAnimation();
        // The OvershootInterpolator replaces the animation's own interpolator, so the animation
        // runs past its end value before settling back.
        popAnimation.setInterpolator(new OvershootInterpolator());
        popAnimation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(final Animation animation) {
            }
            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
            @Override
            public void onAnimationEnd(final Animation animation) {
                view.clearAnimation();
            }
        });

        if (!keepActionButton) {
            view.startAnimation(popAnimation);
        }
    }

    @Override
    public final void reset() {
        // Cancels any pending timeout before returning to state 1. The overlay hidden here is the
        // one that showReadyState shows when skip-TTS is enabled.
        cancelTimeout();
        uiState = 1;
        if (UiConfig.enableSkipTts.getBoolean()) {
            View view = getOverlayView();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showReadyState() {
        // Repeated calls in state 4 return early, so suggestions are not rendered twice and
        // updateStateViews is not run again.
        if (uiState == 4) {
            return;
        }
        uiState = 4;
        updateStateViews();
        if (!promptMode && UiConfig.enableListHintOnTts.getBoolean()) {
            renderSuggestions();
        }
        if (UiConfig.enableSkipTts.getBoolean()) {
            View view = getOverlayView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void hideDialog() {
        hidden = false;
    }

    @Override
    public final void showIdle(){
        hidden = true;
    }

    @Override
    public final void showListening() {
        // In prompt mode the subtitle carries the prompt, so it stays visible while listening.
        super.showListening();
        if (!promptMode && getSubtitleView() != null) {
            getSubtitleView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSpeaking() {
        if (!initialized) {
            return;
        }
        uiState = 1;

        getSuggestionContainer().setVisibility(View.GONE);

        getMainLayout().setVisibility(View.GONE);
        getFallbackLayout().setVisibility(View.VISIBLE);
        getTranscriptView().setVisibility(View.VISIBLE);
        // Setting dim alpha to 1 here pairs with the 0 that hideSuggestions sets.
        if(getDimView() != null)
            getDimView().setAlpha(1f);
        showText(capitalize(LocaleUtils.getTrySayingText(getLocale())));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getSuggestionContainer().getLayoutParams();

        // Zero margins undo the top margin of 15dp or -16dp that hideSuggestions gives the
        // suggestion container.
        params.setMargins(0, 0, 0, 0);
        getSuggestionContainer().setLayoutParams(params);
        getSuggestionContainer().requestLayout();

    }

    @Override
    public final void setSuggestions(List<String> suggestions) {
        // A null list is ignored, and the previous suggestions are kept. A non-null list is stored
        // even before initialization so a later render can use it, but it is drawn right away only
        // outside prompt mode and in states 2 or 5.
        if (suggestions == null) {
            return;
        }
        this.suggestions = suggestions;
        if (!initialized) {
            return;
        }
        if (!promptMode) {
            int state = this.uiState;
            if (state == 2 || state == 5) {
                renderSuggestions();
            }
        }
    }

    @Override
    public void showResult(String text, boolean hasNlu) {
        // Results are ignored in state 5, where the suggestion layout is shown.
        if(uiState == 5)
            return;

        if (alternateResultView) {
            // The alternate path only sets the text and style; color changes and onTextUpdated
            // apply only on the transcript path.
            AppCompatTextView resultTextView = rootView != null ? (AppCompatTextView) rootView.findViewById(R.id.result_text) : null;
            if (resultTextView == null) return;

            Typeface currentTypeface = resultTextView.getTypeface();
            resultTextView.setTypeface(Typeface.create(currentTypeface, Typeface.NORMAL));

            resultTextView.setText(text);
        } else {

            // The transcript view must be an AppCompatTextView, or this cast throws.
            AppCompatTextView resultTextView = (AppCompatTextView) getTranscriptView();
            if (resultTextView == null) return;

            Typeface currentTypeface = resultTextView.getTypeface();
            resultTextView.setTypeface(Typeface.create(currentTypeface, Typeface.NORMAL));

            getErrorView().setTypeface(getNormalTypeface(
                    getErrorView()
            ));

            resultTextView.setText(text);
            resultTextView.requestLayout();

            // With NLU, only textColor is applied. Without it, applyTextColor lets the accent
            // color take precedence when TTS highlighting is on.
            if (hasNlu) {
                if (textColor != 0) {
                    resultTextView.setTextColor(textColor);
                }
            } else {
                applyTextColor(resultTextView);
            }

            onTextUpdated();
        }

    }

    @Override
    public void showUserText(String text) {
        int state = this.uiState;
        // Outside state 3, user text first moves the card to listening, except from state 5.
        // uiState is read again afterwards, so onTextRecognized fires only if the card is then in
        // state 2.
        if (state != 3) {
            if (state != 5) {
                showListening();
            }
            if (textRecognizerActive && this.uiState == 2) {
                onTextRecognized();
            }
        }
        TextView view = getMainText();
        if (view == null) {
            return;
        }
        // text must be non-null. Empty text hides the view in states 2 and 5. In any other state
        // it falls through: the view is shown and its text is cleared below.
        if (text.isEmpty()) {
            int currentState = this.uiState;
            if (currentState == 2 || currentState == 5) {
                view.setVisibility(View.GONE);
                return;
            }
        }
        getSuggestionList().setVisibility(View.GONE);
        getSubtitleView().setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        if (UiConfig.isTtsHighlightEnabled()) {
            if (UiConfig.getAccentColor() != 0) {
                view.setTextColor(UiConfig.getAccentColor());
            }
        } else if (textColor != 0) {
            view.setTextColor(textColor);
        }
        if (text.length() == 0) {
            view.setText(null);
            return;
        }
        if (UiConfig.enableUserTextQuotes.getBoolean()) {
            // With quotes enabled, the text is wrapped in double quotes before fitting; for
            // example, hi becomes "hi".
            text = StorageComponents.concat("\"", text, "\"");
        }
        // plainTypeface, which the constructor sets to true, selects the normal style; otherwise
        // the text is shown in italics.
        view.setTypeface(plainTypeface ? Typeface.create(view.getTypeface(), Typeface.NORMAL) : Typeface.create(view.getTypeface(), Typeface.ITALIC));
        if (UiConfig.limitUserTextOutputLines.getBoolean()) {
            setAutoFitText(view, text);
        } else {
            view.setText(text);
        }
        onTextUpdated();
    }

    @Override
    public final void highlightText(SpannableString text, int offset, int length) {
        if (alternateResultView) {
            AppCompatTextView resultTextView = rootView != null ? (AppCompatTextView) rootView.findViewById(R.id.result_text) : null;
            if (resultTextView == null) return;

            Typeface currentTypeface = resultTextView.getTypeface();
            resultTextView.setTypeface(Typeface.create(currentTypeface, Typeface.NORMAL));

            resultTextView.setText(text);
        } else {
            if (getLevelIndicator() != null && getLevelIndicator().animatingOut) {
                // While the level indicator animates out, the highlight position becomes a
                // percentage: offset 30 of length 120 gives 25.0. The cast makes the division
                // floating point, so a length of 0 gives infinity or NaN instead of throwing.
                float audioLevel = (float) offset / length * 100;
                getLevelIndicator().animateProgress(audioLevel);
            } else {
            	AppCompatTextView resultTextView = (AppCompatTextView) getTranscriptView();
            	if (resultTextView == null) return;

            	Typeface currentTypeface = resultTextView.getTypeface();
            	resultTextView.setTypeface(Typeface.create(currentTypeface, Typeface.NORMAL));

            	resultTextView.setText(text);
            }
        }

    }

    @Override
    public void applyTextSizes(){
        super.applyTextSizes();
        // With the line limit on, the transcript becomes one line that auto-sizes uniformly
        // between the configured minimum and maximum in steps of 1. The unit 2 is
        // TypedValue.COMPLEX_UNIT_SP.
        if(UiConfig.limitUserTextOutputLines.getBoolean()){
            AppCompatTextView textView = (AppCompatTextView) getTranscriptView();

            if(textView != null){
                textView.setMaxLines(1);
                int size = UiConfig.surfaceHRowTitleTextSize.getInt();
                // A setting of 0 counts as unset, so the defaults give a range from 12sp to 21sp.
                if (size == 0)
                    size = 21;
                int minSize = UiConfig.surfaceHRowTitleMinTextSize.getInt();
                if (minSize == 0)
                    minSize = 12;

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, size, 1, 2);
            }
        }
    }

    public final RelativeLayout getFallbackLayout(){
        return rootView != null ? (RelativeLayout) rootView.findViewById(R.id.fallback_layout) : null;
    }

    @Override
    public void hideSuggestions(){
        if(!initialized)
            return;

        // Enters state 5: the state is cleared, the suggestions are refreshed and any timeout is
        // cancelled before the main layout and suggestion container replace the fallback layout.
        clearState();
        uiState = 5;

        refreshSuggestions();
        cancelTimeout();
        getSuggestionContainer().setVisibility(View.VISIBLE);
        getMainLayout().setVisibility(View.VISIBLE);
        getFallbackLayout().setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getHeaderView().getLayoutParams();

        // Set the desired marginTop value in pixels
        int newMarginTop = ViewHighlighter.dpToPixels(0.0F);

        // Set the new marginTop value in the LayoutParams
        params.topMargin = newMarginTop;

        getHeaderView().setLayoutParams(params);
        // Alpha 0 hides the dim view in this state; showSpeaking sets it back to 1.
        getDimView().setAlpha(0f);

        applyTextColor(getErrorView());
        // The string maps are read from the settings once and then kept
        Map<String, String> map;
        // Prompt mode and list mode each cache their own title map in UiConfig on first use. A
        // null setting leaves the cache null, so the lookup is tried again on the next call.
        if(promptMode){
            if(UiConfig.overrides == null){
                Object value = UiConfig.suspendedTitleText.value;
                if(value != null){
                    UiConfig.overrides = (Map) value;
                }
            }
            map = UiConfig.overrides;
        }else {
            if(UiConfig.fallbacks == null){
                Object value = UiConfig.suspendedListTitleText.value;
                if(value != null){
                    UiConfig.fallbacks = (Map) value;
                }
            }
            map = UiConfig.fallbacks;
        }
        // Looks up the title by the locale key and falls back to the localized tap-to-speak text
        // when there is no map or no entry; either way the result is capitalized.
        if(map != null && map.get(LocaleUtils.localeKey(getLocale())) != null){
            getErrorView().setText(capitalize(map.get(LocaleUtils.localeKey(getLocale()))));
        }else {
            getErrorView().setText(capitalize(LocaleUtils.getTapToSpeakText(getLocale())));
        }

        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) getSuggestionContainer().getLayoutParams();
        if(promptMode){
            // In prompt mode the transcript repeats the subtitle text and the container sits 15dp
            // lower. Otherwise the fallback layout is shown and a -16dp margin pulls the container
            // up by that amount.
            getTranscriptView().setText(getSubtitleView().getText());
            getTranscriptView().setTextColor(getTranscriptView().getContext().getResources().getColor(R.color.white_a75));

            getTranscriptView().setVisibility(View.VISIBLE);
            getFallbackLayout().setVisibility(View.GONE);
            params2.setMargins(0, ViewUtils.dpToPx(15), 0, 0);

        }else {
            getTranscriptView().setVisibility(View.GONE);
            getFallbackLayout().setVisibility(View.VISIBLE);
            params2.setMargins(0, ViewUtils.dpToPx(-16), 0, 0);
        }

        getSuggestionContainer().setLayoutParams(params2);
        getSuggestionContainer().requestLayout();
    }

    @Override
    public final void updateLocaleLabel(boolean enabled) {
        super.updateLocaleLabel(enabled);
        AdContainer controller = this.localeSource;
        // The hint view is hidden whenever the launcher offers a number of locales other than
        // exactly two. localeSource must be a RecognitionLauncher for this cast to succeed.
        if(controller != null && ((RecognitionLauncher) controller).getAvailableLocales().size() != 2){
            getHintView().setVisibility(View.GONE);
        }
    }

    @Override
    public final void attach(OnboardingCoachmark coachmark, boolean enabled, CallbackAdapter listener) {
        super.attach(coachmark, enabled, listener);
        // Attaching again clears hidden, so animateIn writes its processing text again, and
        // restores the centered layout.
        hidden = false;
        updateLayout();
    }

    @Override
    public final void setOutlineColor(TextView textView, int color) {
        if (textView == null) return;
        // The background must be a GradientDrawable, or the cast fails. The stroke is 2dp wide.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
        gradientDrawable.setStroke(ViewUtils.dpToPx(2), color);
    }

    public final void applyTextColor(TextView resultTextView){
        if (UiConfig.isTtsHighlightEnabled()) {
            if (UiConfig.getAccentColor() != 0) {
                resultTextView.setTextColor(UiConfig.getAccentColor());
            }
        } else {
            if (textColor != 0) {
                resultTextView.setTextColor(textColor);
            }
        }
    }

    @Override
    public final String capitalize(String input) {
        // Lowercases the whole string, then uppercases the first character: "TAP TO SPEAK" becomes
        // "Tap to speak". An empty string makes substring(0, 1) throw
        // StringIndexOutOfBoundsException. Case mapping uses the default locale.
        String lowercase = input.toLowerCase();
        return lowercase.substring(0, 1).toUpperCase() + lowercase.substring(1);
    }

    @Override
    public final void applyGradientBackground() {
        // White is used only when animations are off and the theme is LIGHT; every other
        // combination uses UiConfig.lightBackground.
        if(UiConfig.animationsEnabled || UiConfig.theme != VoiceView.ThemeMode.LIGHT){
            setBackgroundColor(UiConfig.lightBackground);
        }else {
            setBackgroundColor(Color.WHITE);
        }
    }
    @Override
    public void showError(){
        super.showError();
        // updateLayout runs after super.showError to restore the main text's centered margins.
        updateLayout();
    }
    @Override
    public final void showPrompt(String prompt){
        // In state 5 the prompt is written to the transcript only while the main layout is
        // visible.
        if(uiState == 5){
            // The fallback text is shown while the mic layout is hidden
            if(getMainLayout().getVisibility() == View.VISIBLE){
                getTranscriptView().setText(prompt);
            }else{
                 showText(LocaleUtils.getTapToSpeakText(getLocale()));
            }

        }
        if(getSubtitleView() != null){
            getMainText().setVisibility(View.GONE);

            getSubtitleView().setVisibility(View.VISIBLE);
            getSubtitleView().setTypeface(getNormalTypeface(getSubtitleView()));

            // A null or empty prompt leaves the previous subtitle text in place. A non-empty
            // prompt is shown and queued with AppContext.addPendingMessage.
            if(prompt != null && prompt.length() != 0){
                if (UiConfig.limitUserTextOutputLines.getBoolean()) {
                    SpannableString spannable = new SpannableString(prompt);
                    // With the line limit on, placing the selection at the end keeps the tail of a
                    // long prompt in view, as in setAutoFitText.
                    Selection.setSelection(spannable, spannable.length());

                    getSubtitleView().setText(spannable, TextView.BufferType.SPANNABLE);
                }else {
                    getSubtitleView().setText(prompt);
                }
                AppContext.getInstance().addPendingMessage(prompt);
            }

            // The subtitle color is reset on every call, overriding any accent color or textColor
            // applied earlier.
            getSubtitleView().setTextColor(getSubtitleView().getContext().getResources().getColor(R.color.white_a75));

        }

    }
}
