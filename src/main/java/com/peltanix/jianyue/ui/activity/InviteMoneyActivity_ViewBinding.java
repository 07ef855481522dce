/*
 * Binds InviteMoneyActivity. The superclass constructor first binds and wires the shared views,
 * then money is added. unbind clears money and then delegates, so each level clears only what it
 * bound.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.peltanix.jianyue.R;

/**
 * Binds InviteMoneyActivity's money view on top of the views InviteFriendsActivity_ViewBinding binds.
 */
public class InviteMoneyActivity_ViewBinding extends InviteFriendsActivity_ViewBinding {
  /**
   * Separate from the superclass's private target; each is cleared by its own unbind.
   */
  private InviteMoneyActivity target;

  public InviteMoneyActivity_ViewBinding(InviteMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteMoneyActivity_ViewBinding(InviteMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteMoneyActivity target = this.target;
    // Checked before super.unbind, so a second call throws here without reaching the superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;

    super.unbind();
  }
}
