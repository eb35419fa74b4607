package ui.anim;

/**
 * One shared static array, so a change to it is seen by every user of this class.
 */
public final class AnimationEasings {
    /**
     * Names of the predefined easing curves.
     */
    public static String[] easingNames = new String[]{"standard", "accelerate", "decelerate", "linear"};
}
