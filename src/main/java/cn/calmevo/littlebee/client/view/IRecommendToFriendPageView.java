/*
 * Declares no methods, so an implementing class has nothing to add.
 */
package cn.calmevo.littlebee.client.view;

public interface IRecommendToFriendPageView {

}
