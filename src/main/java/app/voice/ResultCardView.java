/*
 * Serves one fixed overlay layout by answering VoiceAssistOverlay's view lookups and state hooks.
 * Each finder resolves a view by id from rootView and returns null until rootView is set, and a
 * few return null always. The state methods set uiState to 1, 3, 4 or 5 and show a localized,
 * capitalized label in the transcript view through setLabelText. setStatusText and showResult
 * write the main text and then relayout. Colors, text size and background come from UiConfig
 * values, and a 0 value skips that color or size.
 */
package app.voice;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.glue.StorageComponents;

public class ResultCardView extends VoiceAssistOverlay {
    /**
     * Presets the behavior flags inherited from VoiceAssistOverlay before any view exists.
     */
    public ResultCardView() {
        this.micHidden = true;
        this.hideOptions = true;
        this.panelDisabled = true;
        this.active = true;
        this.keepPolling = Boolean.valueOf(true);
    }

    /**
     * Like the other finders below, looks up a child of rootView by id and yields null before the
     * view is inflated, so callers must handle null.
     */
    @Override // app.voice.VoiceAssistOverlay
    public View getWaveHeader() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131297003);
        }
        return null;
    }

    /**
     * Does nothing without a suggestion from pickSuggestion(true). In uiState 5 the transcript
     * shows the try-saying prompt; otherwise it shows tap-to-speak and also queues the suggestion
     * with addPendingMessage. In both cases the suggestion goes to the subtitle view in normal
     * style.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void updateLabel() {
        String labelText = pickSuggestion(true);
        if (labelText == null || labelText.length() == 0) {
            return;
        }
        if (this.uiState == 5) {
            setLabelText(capitalize(LocaleUtils.getTrySayingText(getLocale())));
        } else {
            setLabelText(capitalize(LocaleUtils.getTapToSpeakText(getLocale())));
            AppContext.getInstance().addPendingMessage(labelText);
        }
        if (getSubtitleView() != null) {
            getSubtitleView().setTypeface(getNormalTypeface(getSubtitleView()));
            getSubtitleView().setText(labelText);
        }
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getIndicatorView() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296993);
        }
        return null;
    }

    /**
     * A zero accent color leaves the main text as it is; otherwise the color is applied and kept
     * in textColor. The dark background value is applied to the transcript text only when it is
     * nonzero and differs from the one constant compared here.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void applyColors() {
        int accentColor = UiConfig.accentColor;
        if (accentColor != 0) {
            getMainText().setTextColor(accentColor);
            this.textColor = accentColor;
        }
        int sheetColor = UiConfig.darkBackgroundColor;
        if (sheetColor != 0 && sheetColor != -16053493) {
            TextView transcriptView = getTranscriptView();
            if (transcriptView != null) {
                transcriptView.setTextColor(sheetColor);
            }
        }
    }

    /**
     * Returns a fresh ImageView built on the root's context on each call, not a view from the
     * inflated layout.
     */
    @Override // app.voice.VoiceAssistOverlay
    public ImageView getMicImageView() {
        if (this.rootView != null) {
            return new ImageView(this.rootView.getContext());
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getActionButton() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296995);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getProgressBar() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296996);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getCancelButton() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131297000);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getCloseButton() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296994);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public LinearLayout getButtonRow() {
        if (this.rootView != null) {
            return (LinearLayout) this.rootView.findViewById(2131296978);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getBottomSheet() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296989);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public ImageView getMicIcon() {
        if (this.rootView != null) {
            return (ImageView) this.rootView.findViewById(2131296988);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public TextView getTranscriptView() {
        if (this.rootView != null) {
            return (TextView) this.rootView.findViewById(2131296987);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getSecondaryPanel() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296983);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getSecondaryButton() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296982);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getToastView() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131297002);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public TextView getTextView() {
        if (this.rootView != null) {
            return (TextView) this.rootView.findViewById(2131296992);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public TextView getMainText() {
        if (this.rootView != null) {
            return (TextView) this.rootView.findViewById(2131296999);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public TextView getSubtitleView() {
        if (this.rootView != null) {
            return (TextView) this.rootView.findViewById(2131296999);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public TextView getLocaleLabel() {
        if (this.rootView != null) {
            return (TextView) this.rootView.findViewById(2131297001);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public TextView getLanguageLabel() {
        if (this.rootView != null) {
            return (TextView) this.rootView.findViewById(2131296997);
        }
        return null;
    }

    /**
     * This layout supplies no detail, logo or label view, so these three getters always return
     * null.
     */
    @Override // app.voice.VoiceAssistOverlay
    public View getDetailView() {
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getHintView() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296998);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getHeaderView() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296986);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getLogoView() {
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public TextView getLabelView() {
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public int getLayoutId() {
        return 2131296981;
    }

    @Override // app.voice.VoiceAssistOverlay
    public int getLayoutResId() {
        return 2131493050;
    }

    /**
     * Outside uiState 3 (set by animateIn), switches the label to the listening text and shows
     * listening, and also starts listening when autoStart is on and uiState is 2. A non-empty
     * status is quoted, so open maps becomes "open maps". The style is 0 (Typeface.NORMAL) when
     * boldText is set and 2 (Typeface.ITALIC) otherwise. The method returns before the text step
     * when the main text view is missing.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void setStatusText(String status) {
        if (this.uiState != 3) {
            setLabelText(capitalize(LocaleUtils.getListeningText(getLocale())));
            showListening();
            if (this.autoStart && this.uiState == 2) {
                startListening();
            }
        }
        TextView containerView = getMainText();
        if (containerView == null) {
            return;
        }
        String mainText = status.length() > 0 ? StorageComponents.concat("\"", status, "\"") : status;
        if (this.boldText) {
            containerView.setTypeface(Typeface.create(containerView.getTypeface(), 0));
        } else {
            containerView.setTypeface(Typeface.create(containerView.getTypeface(), 2));
        }
        containerView.setText(mainText);
        updateLayout();
    }

    /**
     * Always reports the overlay as showing, whatever state its views are in.
     */
    @Override // app.voice.VoiceAssistOverlay
    public final boolean isShowing() {
        return true;
    }

    /**
     * Ignored before rootView exists. Afterwards the bottom sheet's background is replaced with a
     * solid ColorDrawable, so the layout must contain the bottom sheet.
     */
    public void setBackgroundColor(int color) {
        if (this.rootView == null) {
            return;
        }
        ColorDrawable mBackgroundColorDrawable = new ColorDrawable(color);
        getBottomSheet().setBackground(mBackgroundColorDrawable);
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getCloseIcon() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296980);
        }
        return null;
    }

    @Override // app.voice.VoiceAssistOverlay
    public View getBackdropView() {
        if (this.rootView != null) {
            return this.rootView.findViewById(2131296979);
        }
        return null;
    }

    /**
     * After the base typeface is applied, the transcript view keeps its font family but is set
     * back to normal style.
     */
    @Override // app.voice.VoiceAssistOverlay
    public final void applyTypeface(Typeface typeface) {
        super.applyTypeface(typeface);
        if (getTranscriptView() != null) {
            TextView textView = getTranscriptView();
            textView.setTypeface(getNormalTypeface(textView));
        }
    }

    /**
     * Every state label reaches the transcript view through this method, and it does nothing when
     * that view is missing.
     */
    public final void setLabelText(String text) {
        TextView transcriptView = getTranscriptView();
        if (transcriptView != null) {
            transcriptView.setText(text);
        }
    }

    /**
     * Uses only the first palette entry, as a flat color.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void applyGradientBackground() {
        setBackgroundColor(UiConfig.palette[0]);
    }

    /**
     * Runs only while attached. It stops animations, enters uiState 5, hides input and makes the
     * listening icon visible (0 is View.VISIBLE). It then sets the header's top margin to 0 dp,
     * makes the idle panel fully transparent and shows the try-saying label. showSpeaking reverses
     * these view changes.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void hideSuggestions() {
        if (!this.attached) {
            return;
        }
        stopAnimations();
        this.uiState = 5;
        hideInput();
        getListeningIcon().setVisibility(0);
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) getHeaderView().getLayoutParams();
        headerParams.topMargin = ViewHighlighter.dpToPixels(0.0f);
        getHeaderView().setLayoutParams(headerParams);
        getIdlePanel().setAlpha(0.0f);
        setLabelText(capitalize(LocaleUtils.getTrySayingText(getLocale())));
    }

    @Override // app.voice.VoiceAssistOverlay
    public ViewGroup getContentContainer() {
        if (this.rootView != null) {
            return (ViewGroup) this.rootView.findViewById(2131296984);
        }
        return null;
    }

    /**
     * Enters uiState 3, stops listening and shows the processing label; setStatusText leaves that
     * label in place while this state holds.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void animateIn() {
        this.uiState = 3;
        stopListening();
        String processingLabelText = capitalize(LocaleUtils.getProcessingText(getLocale()));
        setLabelText(processingLabelText);
    }

    /**
     * Reverses hideSuggestions for uiState 1: the icon is set gone (8 is View.GONE), the header
     * margin becomes 30 dp, the idle panel is made opaque and the tap-to-speak label is shown.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void showSpeaking() {
        if (!this.attached) {
            return;
        }
        this.uiState = 1;
        getListeningIcon().setVisibility(8);
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) getHeaderView().getLayoutParams();
        headerParams.topMargin = ViewHighlighter.dpToPixels(30.0f);
        getHeaderView().setLayoutParams(headerParams);
        getIdlePanel().setAlpha(1.0f);
        setLabelText(capitalize(LocaleUtils.getTapToSpeakText(getLocale())));
    }

    /**
     * Unlike most methods here, this has no rootView check, so the bottom sheet must already
     * exist.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void clearPadding() {
        getBottomSheet().setPadding(0, 0, 0, 0);
    }

    /**
     * Lowercases everything, then uppercases the first character, so LISTENING NOW becomes
     * Listening now. The input must be non-empty, because substring(0, 1) throws on an empty
     * string.
     */
    public String capitalize(String input) {
        String newInput = input.toLowerCase();
        StringBuilder sb = new StringBuilder();
        return sb.append(newInput.substring(0, 1).toUpperCase()).append(newInput.substring(1)).toString();
    }

    /**
     * Keeps the view's font family with style 0 (Typeface.NORMAL).
     */
    @Override // app.voice.VoiceAssistOverlay
    public final Typeface getNormalTypeface(TextView view) {
        return Typeface.create(view.getTypeface(), 0);
    }

    /**
     * With updateText false only the layout is refreshed; with true the text is first set in
     * normal style. Nothing happens when the main text view is missing.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void showResult(String text, boolean updateText) {
        TextView containerView = getMainText();
        if (containerView == null) {
            return;
        }
        if (updateText) {
            containerView.setTypeface(Typeface.create(containerView.getTypeface(), 0));
            containerView.setText(text);
        }
        updateLayout();
    }

    /**
     * Enters error state 4 with the localized R.string.oops label. Calls made while already in
     * state 4 return at once, so listening is stopped only once.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void clearText() {
        if (this.uiState == 4) {
            return;
        }
        this.uiState = 4;
        stopListening();
        String labelText = capitalize(LocaleUtils.getLocalizedString(getLocale(), R.string.oops, getHostContext()));
        setLabelText(labelText);
    }

    /**
     * The text size is applied only when the flag's integer is nonzero, and only to the transcript
     * view.
     */
    @Override // app.voice.VoiceAssistOverlay
    public void applyTextSizes() {
        ConfigFlagSet.ConfigFlag titleSizeFlag = UiConfig.surfaceHRowTitleTextSize;
        if (titleSizeFlag.getInt() != 0) {
            TextView transcriptView = getTranscriptView();
            if (transcriptView != null) {
                transcriptView.setTextSize(titleSizeFlag.getInt());
            }
        }
    }
}
