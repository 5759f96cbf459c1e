/*
 * Groups component position names and the screen size buckets ScreenFunctions returns.
 */
package app.sylatix.mobile.Enums;

public class Enums {


    public enum ComponentType {
        Left,Right,Top,Bottom,Middle,Header
    }

    public enum ScreenType {
        X_Large,Large,Medium,Small
    }

}
