package app.data;

/**
 * Common base of the ad managers. Nothing in it is used yet.
 */
public class BaseAdManager {
}
