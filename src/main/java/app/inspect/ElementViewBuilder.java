/*
 * Turns a step's tree of LayoutConfig nodes into Android views. createView wraps the context in
 * the app theme and hands the root to createViewForNode. That method builds one view per node type
 * and recurses into container and video children. It uses applySize, applyMarginsAndPadding,
 * applyTextStyle and toGravity to turn dp, style and alignment values into view properties.
 * Buttons get click listeners that report back to the dialog host. Separate recursive walks
 * collect font pairs, image URLs and video nodes from the same tree without building views.
 */
package app.inspect;

import StringUtilsHolder.IndexedCallback;

import app.flow.LayoutConfig;
import app.flow.StepConfig;
import app.flow.StepStyle;
import app.insights.DialogManager.DialogHost;
import app.messaging.display.ColorUtils;
import app.messaging.display.FontLoader;

import buttons.StyledButton;
import cards.RoundedCard;
import resources.DrawableResolver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;

public final class ElementViewBuilder
{
  /**
   * Wraps the text in one HTML tag per style named in the list and parses it with Html.fromHtml.
   * Tags open in the order BOLD, ITALIC, UNDERLINE, STRIKETHROUGH and close in that same order. An
   * empty list adds no tags, but the value is still parsed as HTML, so any markup inside it takes
   * effect. A null list throws at size().
   */
  public static Spanned styleText(String inText, ArrayList styleList) {
    StringBuilder styledTextBefore = new StringBuilder();
    StringBuilder styledTextAfter = new StringBuilder();
    for (int i = 0; i < styleList.size(); i++) {
      if (styleList.contains("BOLD")) {
        styledTextBefore.append("<b>");
        styledTextAfter.append("</b>");
      }
      if (styleList.contains("ITALIC")) {
        styledTextBefore.append("<i>");
        styledTextAfter.append("</i>");
      }
      if (styleList.contains("UNDERLINE")) {
        styledTextBefore.append("<u>");
        styledTextAfter.append("</u>");
      }
      if (styleList.contains("STRIKETHROUGH")) {
        styledTextBefore.append("<s>");
        styledTextAfter.append("</s>");
      }
    }
    return Html.fromHtml(styledTextBefore + inText + styledTextAfter);
  }


  /**
   * Entry point for a step; the AppTheme wrapper gives every created view the same theme whatever
   * the caller's context.
   */
  public static View createView(Context ctx, StepConfig pageModel, DialogHost listener) {
    LayoutConfig rootNode = pageModel.layout;
    return createViewForNode(new ContextThemeWrapper(ctx, R.style.AppTheme), rootNode, pageModel, listener);
  }

  // Main recursive method
  public static View createViewForNode(ContextThemeWrapper ctxWrapper, LayoutConfig node, StepConfig pageModel, DialogHost listener) {
    // Returns null for an unknown type or a disabled video. A container returns null as soon as
    // any child does, so one such node discards the whole subtree built from that container.
    LayoutConfig elementModel = node;
    StepStyle styles = elementModel.styles;
    // Every branch starts from WRAP_CONTENT params weighted by layoutWeight; applySize later
    // overrides only positive or MATCH_PARENT sizes.
    switch (elementModel.type) {
      case "TEXT": {

        // Text nodes use the same StyledButton widget as buttons but get no click listener.
        StyledButton textView = new StyledButton(ctxWrapper, null);
        float layoutWeight = (float) elementModel.layoutWeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                layoutWeight
        );
        textView.setLayoutParams(layoutParams);

        applySize(textView, elementModel.width, elementModel.height);

        applyTextStyle(ctxWrapper, elementModel, styles, textView);
        applyMarginsAndPadding(textView, layoutParams, elementModel);

        return textView;
      }

      case "BUTTON": {

        StyledButton button = new StyledButton(ctxWrapper, null);
        float layoutWeight = (float) elementModel.layoutWeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                layoutWeight
        );
        button.setLayoutParams(layoutParams);

        applySize(button, elementModel.width, elementModel.height);

        applyTextStyle(ctxWrapper, elementModel, styles, button);
        applyMarginsAndPadding(button, layoutParams, elementModel);

        // An element with an onAction sends that action on tap; the others still report the tap to
        // the host with only the step id.
        if (elementModel.onAction != null) {
          button.setOnClickListener(new ButtonClickListener(listener, pageModel, elementModel));
        } else {
          button.setOnClickListener(new SimpleClickListener(listener, pageModel));
        }
        return button;

      }

      case "SHAPEABLEIMAGE": {

        ShapeableImageView image = new ShapeableImageView(ctxWrapper, null, 0);
        float layoutWeight = (float) elementModel.layoutWeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                layoutWeight
        );

        // This gravity places the image within its parent LinearLayout.
        layoutParams.gravity = toGravity(elementModel.alignX);

        image.setLayoutParams(layoutParams);



        applyMarginsAndPadding(image, layoutParams, elementModel);

        applySize(image, elementModel.width, elementModel.height);

        // The dp corner radius is converted to px and applied to the image's clip shape through
        // the Material shape model.
        Integer elementImageCornerRadius = styles.cornerRadius;
        if (elementImageCornerRadius != null) {
          float radius = ViewUtils.dpToPx(elementImageCornerRadius);
          ShapeAppearanceModel model = image.getShapeAppearanceModel();
          ShapeAppearanceModel buildModel = model.withCornerSize(radius);

          image.setShapeAppearanceModel(buildModel);
        }


        if (ColorUtils.isValidHexColor(styles.backgroundColor)) {
          image.setBackgroundColor(Color.parseColor(styles.backgroundColor));
        }

        image.setScaleType(ImageView.ScaleType.FIT_XY);


        // With either side left at 0, that side stays WRAP_CONTENT and adjustViewBounds lets the
        // image's aspect ratio set it.
        if (elementModel.width == 0 || elementModel.height == 0) {
          image.setAdjustViewBounds(true);
        }



        // Picasso loads value as the image URL asynchronously with no callback, so the view is
        // returned before the bitmap arrives.
        Picasso
                .get()
                .load(elementModel.value)
                .into(image, null);

        return image;
      }


      case "IMAGE": {

        ImageView image = new ImageView(ctxWrapper);
        float layoutWeight = (float) elementModel.layoutWeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                layoutWeight
        );

        layoutParams.gravity = toGravity(elementModel.alignX);

        image.setLayoutParams(layoutParams);

        applyMarginsAndPadding(image, layoutParams, elementModel);

        applySize(image, elementModel.width, elementModel.height);

        image.setScaleType(ImageView.ScaleType.FIT_XY);

        if (elementModel.width == 0 || elementModel.height == 0) {
          image.setAdjustViewBounds(true);
        }

        if (ColorUtils.isValidHexColor(styles.backgroundColor)) {
          image.setBackgroundColor(Color.parseColor(styles.backgroundColor));
        }

        Picasso
                .get()
                .load(elementModel.value)
                .into(image, null);

        return image;
      }

      case "VIDEO": {
          float layoutWeight = (float) elementModel.layoutWeight;
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  layoutWeight
          );
          layoutParams.gravity = toGravity(elementModel.alignX);

          // A disabled video yields null, which also discards any container holding it.
          if (elementModel.videoSettings.disabled) {
            return null;
          }
          View childView = null;

          // Only the first child is placed over the video
          if (node.children.size() > 0) {
            childView = createViewForNode(ctxWrapper, (LayoutConfig) node.children.get(0), pageModel, listener);
          }

          // The overlay child is null when the node has no children.
          View videoView = new VideoOverlayView(ctxWrapper, elementModel, childView);
          videoView.setLayoutParams(layoutParams);

          // Apply margins, padding, size
          applyMarginsAndPadding(videoView, layoutParams, elementModel);
          applySize(videoView, elementModel.width, elementModel.height);

          return videoView;
      }


      case "CONTAINER": {
        RoundedCard frame = new RoundedCard(ctxWrapper);

        // A container is a LinearLayout inside a RoundedCard. The card carries margins, corner
        // radius and border; the inner layout carries orientation, gravity, padding, background
        // and children.
        LinearLayout container = new LinearLayout(ctxWrapper);
        float layoutWeight = (float) elementModel.layoutWeight;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                layoutWeight
        );
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                layoutWeight
        );

        container.setLayoutParams(layoutParams);
        // Any direction other than HORIZONTAL gives a vertical layout.
        if (elementModel.direction.equals("HORIZONTAL")) {
          container.setOrientation(LinearLayout.HORIZONTAL);
        } else {
          container.setOrientation(LinearLayout.VERTICAL);
        }
        container.setGravity(toGravity(elementModel.alignX));

        // Add children if any
        for (LayoutConfig child : (ArrayList<LayoutConfig>) elementModel.children) {
          View childView = createViewForNode(ctxWrapper, child, pageModel, listener);
          if (childView != null) {
            container.addView(childView);
          } else {
            return null;
          }
        }

        // Positive dp sizes go on the inner layout; only MATCH_PARENT is copied to the card, which
        // otherwise wraps its content.
        applySize(container, elementModel.width, elementModel.height);


        if (elementModel.width == FrameLayout.LayoutParams.MATCH_PARENT) {
          frameLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        if (elementModel.height == FrameLayout.LayoutParams.MATCH_PARENT) {
          frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }

        if (ColorUtils.isValidHexColor(styles.backgroundColor)) {
          container.setBackgroundColor(Color.parseColor(styles.backgroundColor));
        }

        frame.setLayoutParams(frameLayoutParams);
        frame.setCardColor(ctxWrapper.getResources().getColor(android.R.color.transparent));

        // The margin and padding arrays are ordered top, right, bottom, left, while setMargins
        // takes left, top, right, bottom, hence indices 3, 0, 1, 2. Example: margin {8, 0, 4, 16}
        // gives left 16dp, top 8dp, right 0, bottom 4dp.
        frameLayoutParams.setMargins(
                (int) ViewUtils.dpToPx(elementModel.margin[3]),
                (int) ViewUtils.dpToPx(elementModel.margin[0]),
                (int) ViewUtils.dpToPx(elementModel.margin[1]),
                (int) ViewUtils.dpToPx(elementModel.margin[2])
        );

        container.setPadding(
                (int) ViewUtils.dpToPx(elementModel.padding[3]),
                (int) ViewUtils.dpToPx(elementModel.padding[0]),
                (int) ViewUtils.dpToPx(elementModel.padding[1]),
                (int) ViewUtils.dpToPx(elementModel.padding[2])
        );


        frame.addView(container);

        // round corner
        Integer frameCornerRadius = styles.cornerRadius;
        if (frameCornerRadius != null) {
          frame.setRadius(ViewUtils.dpToPx(frameCornerRadius));

        }

        // color and width of the border
        Integer frameStrokeWidth = styles.borderWidth;
        if (frameStrokeWidth != null)
        {
          int width = (int) ViewUtils.dpToPx(frameStrokeWidth);

          frame.setStrokeWidth(width);

        }
        if (ColorUtils.isValidHexColor(styles.borderColor)) {
          int color = Color.parseColor(styles.borderColor);

          frame.setStrokeColor(color);

        }

        frame.applyStyle();


        // The close button is added only when the step asks for it, and only to the root
        // container, matched by identity with pageModel.layout.
        if (pageModel != null && pageModel.showCloseButton && pageModel.layout == elementModel) {
          ImageView closeView = new ImageView(ctxWrapper);
          closeView.setImageResource(R.drawable.close_button_background);

          if (ColorUtils.isValidHexColor(pageModel.closeButtonColor)) {
            int color = Color.parseColor(pageModel.closeButtonColor);
            Drawable mutablesetClose = ColorUtils.createTintedDrawable(ctxWrapper, R.drawable.close_button_background, color);

            closeView.setImageDrawable(mutablesetClose);
          }
          closeView.setAdjustViewBounds(true);
          closeView.setScaleType(ImageView.ScaleType.FIT_XY);


          RoundedCard closeButtonCard = new RoundedCard(ctxWrapper);
          closeButtonCard.setBackgroundColor(ctxWrapper.getResources().getColor(android.R.color.transparent));
          closeButtonCard.setRadius(360f);
          // The card's side is closeButtonSize plus the padding on both sides: size 24 with
          // padding 4 gives a 32dp square. The 360 px radius exceeds half of any side up to 720
          // px, so the card is drawn round.
          FrameLayout.LayoutParams cLayoutParams = new FrameLayout.LayoutParams(
                  (int) ViewUtils.dpToPx(pageModel.closeButtonSize + (pageModel.closeButtonPadding * 2)),
                  (int) ViewUtils.dpToPx(pageModel.closeButtonSize + (pageModel.closeButtonPadding * 2))
          );

          closeButtonCard.setContentPadding(
                  (int) ViewUtils.dpToPx(pageModel.closeButtonPadding),
                  (int) ViewUtils.dpToPx(pageModel.closeButtonPadding),
                  (int) ViewUtils.dpToPx(pageModel.closeButtonPadding),
                  (int) ViewUtils.dpToPx(pageModel.closeButtonPadding)
          );

          // END gravity pins the close button to the end side of the card.
          cLayoutParams.gravity = Gravity.END;
          closeButtonCard.setElevation(0);
          closeButtonCard.setLayoutParams(cLayoutParams);
          closeButtonCard.addView(closeView);


          // Tapping it dispatches with the last flag true, unlike the ordinary button listener.
          closeButtonCard.setOnClickListener(new FlaggedClickListener(listener, pageModel));

          frame.addView(closeButtonCard);
        }
        return frame;
      }
    }

    // Unknown type strings fall through the switch to here.
    return null;
  }

  /**
   * Walks depth-first, parent before children, collecting a (fontFamily, textStyles) pair for each
   * node that has a non-empty font family and a style list. Duplicates are kept. A node without
   * styles still has its children searched.
   */
  public static ArrayList collectLabelPairs(LayoutConfig node) {
    ArrayList list = new ArrayList();
    StepStyle styles = node.styles;
    if (styles != null) {
      String fontFamily = styles.fontFamily;
      if (fontFamily != null && !fontFamily.equals("") && node.styles.textStyles != null) {
        list.add(new Pair(node.styles.fontFamily, node.styles.textStyles));
      }
    }
    Iterator it = node.children.iterator();
    while (it.hasNext()) {
      list.addAll(collectLabelPairs((LayoutConfig)it.next()));
    }
    return list;
  }

  public static void applyTextStyle(ContextThemeWrapper ctxWrapper, LayoutConfig elementModel, StepStyle styles, StyledButton button) {
    // A custom background is drawn only when the background colour, border width, corner radius
    // and border colour are all present and valid; otherwise the widget keeps its default
    // background.
    if (ColorUtils.isValidHexColor(styles.backgroundColor) && styles.borderWidth != null && styles.cornerRadius != null && ColorUtils.isValidHexColor(styles.borderColor)) {

      // button background color, corner radius, border color and border size

      int elementButtonCornerRadius = styles.cornerRadius;
      int backgroundColor = Color.parseColor(styles.backgroundColor);


      int elementButtonBorderSize = styles.borderWidth;


      int borderColor = Color.parseColor(styles.borderColor);

      Drawable background = DrawableResolver.getDrawable(ctxWrapper, R.drawable.rounded_button_background);

      // newDrawable().mutate() gives a private copy, so changing its colour, radius and stroke
      // leaves other users of the same drawable resource untouched. The cast below assumes the
      // resource is a GradientDrawable.
      Drawable.ConstantState constantState = background.getConstantState();

      Drawable newDrawable = constantState.newDrawable();


      Drawable mutablesetClose = newDrawable.mutate();

      GradientDrawable gradientDrawable = new GradientDrawable();


      int cornerRadiusPx = (int) ViewUtils.dpToPx(elementButtonCornerRadius);

      if (mutablesetClose != null) {
        gradientDrawable = (GradientDrawable)mutablesetClose;
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(cornerRadiusPx);
        gradientDrawable.setStroke((int) ViewUtils.dpToPx(elementButtonBorderSize), borderColor);
      } else {
        gradientDrawable = new GradientDrawable();
      }

      button.setBackground(gradientDrawable);

    }



    // set element text size
    if (styles.textSize != null) {
      // The size is in sp, so it follows the user's font scale.
      button.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.textSize);
    }

    // set element text color
    if (ColorUtils.isValidHexColor(styles.textColor)) {
      button.setTextColor(Color.parseColor(styles.textColor));
    }

    // set element letter space
    if (styles.letterSpacing != null) {
      button.setLetterSpacing(styles.letterSpacing);
    }

    // Turns off the uppercase transform that buttons apply by default, so the text shows as
    // written.
    button.setAllCaps(false);
    button.setGravity(toGravity(elementModel.alignX));

    String inText = elementModel.value;



    ArrayList styleList = styles.textStyles;
    Spanned styledText = styleText(inText, styleList);

    button.setText(styledText);

    // The font loads asynchronously and is applied through the callback after the text has already
    // been set.
    if (!styles.fontFamily.equals("")) {
      FontLoader.load(ctxWrapper, styles.fontFamily, styles.textStyles, new IndexedCallback(button, 6));
    }
  }

  /**
   * Positive values are dp and are converted to px, and -1 (MATCH_PARENT) is kept. Zero and other
   * negative values leave the current size, which is WRAP_CONTENT for every view built here.
   * Example: width -1 and height 48 give MATCH_PARENT by 48dp in px. Layout params must already be
   * set.
   */
  public static void applySize(View view, int width, int height) {
    // Handle sizes
    if (width > 0) {
      view.getLayoutParams().width = (int) ViewUtils.dpToPx(width);
    }
    if (height > 0) {
      view.getLayoutParams().height = (int) ViewUtils.dpToPx(height);
    }

    if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
      view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
    if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
      view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
  }

  public static void applyMarginsAndPadding(View view, LinearLayout.LayoutParams params, LayoutConfig elementModel) {
    params.setMargins(
            (int) ViewUtils.dpToPx(elementModel.margin[3]),
            (int) ViewUtils.dpToPx(elementModel.margin[0]),
            (int) ViewUtils.dpToPx(elementModel.margin[1]),
            (int) ViewUtils.dpToPx(elementModel.margin[2])
    );

    view.setPadding(
            (int) ViewUtils.dpToPx(elementModel.padding[3]),
            (int) ViewUtils.dpToPx(elementModel.padding[0]),
            (int) ViewUtils.dpToPx(elementModel.padding[1]),
            (int) ViewUtils.dpToPx(elementModel.padding[2])
    );
  }

  /**
   * Maps an alignment name to a Gravity flag; unknown names give NO_GRAVITY, and a null name
   * throws because a String switch calls hashCode.
   */
  public static int toGravity(String align) {

    switch (align) {
      case "START":
        return Gravity.START;
      case "END":
        return Gravity.END;
      case "TOP":
        return Gravity.TOP;
      case "BOTTOM":
        return Gravity.BOTTOM;
      case "CENTER":
        return Gravity.CENTER;
    }
    return Gravity.NO_GRAVITY;
  }


  /**
   * Walks depth-first, parent before children. Image nodes add their value even if it is null.
   * Video nodes add each non-empty thumbnail, play, pause, mute and unmute URL in that order.
   * Duplicates are not removed.
   */
  public static ArrayList collectImageUrls(LayoutConfig node) {
    ArrayList result = new ArrayList();
    if (node.type.equals("IMAGE") || node.type.equals("SHAPEABLEIMAGE")) {
      result.add(node.value);
    }

    if (node.type.equals("VIDEO") && node.videoSettings != null) {
      if (node.videoSettings.thumbnailUrl != null && !node.videoSettings.thumbnailUrl.isEmpty()) {
        result.add(node.videoSettings.thumbnailUrl);
      }
      if (node.videoSettings.playUrl != null && !node.videoSettings.playUrl.isEmpty()) {
        result.add(node.videoSettings.playUrl);
      }
      if (node.videoSettings.pauseUrl != null && !node.videoSettings.pauseUrl.isEmpty()) {
        result.add(node.videoSettings.pauseUrl);
      }

      if (node.videoSettings.muteUrl != null && !node.videoSettings.muteUrl.isEmpty()) {
        result.add(node.videoSettings.muteUrl);
      }

      if (node.videoSettings.unmuteUrl != null && !node.videoSettings.unmuteUrl.isEmpty()) {
        result.add(node.videoSettings.unmuteUrl);
      }
    }

    for (LayoutConfig child : (ArrayList<LayoutConfig>) node.children) {
      result.addAll(collectImageUrls(child));
    }
    return result;

  }


  /**
   * Gathers every VIDEO node with settings and a non-null value, parent before children; disabled
   * videos are included.
   */
  public static ArrayList collectVideoNodes(LayoutConfig node) {
    ArrayList result = new ArrayList();
    if (node.type.equals("VIDEO") && node.videoSettings != null && node.value != null) {
      result.add(node);
    }

    for (LayoutConfig child : (ArrayList<LayoutConfig>) node.children) {
      result.addAll(collectVideoNodes(child));
    }


    return result;
  }
}
