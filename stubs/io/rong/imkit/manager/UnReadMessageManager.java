// Stand-in for the IM kit's unread-count manager (RongIM io.rong.imkit.manager.UnReadMessageManager): holds the
// observer type; RongIM.addUnReadMessageCountChangedObserver keeps and calls the observers.
package io.rong.imkit.manager;

/**
 * Unlike the real manager, this holds no observers.
 */
public class UnReadMessageManager {

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
