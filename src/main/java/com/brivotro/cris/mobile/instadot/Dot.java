/*
 * Holds one indicator dot's DotState, which InstaDotView reads to pick that dot's size, paint and
 * spacing.
 */
package com.brivotro.cris.mobile.instadot;

public class Dot {
  enum DotState {
    SMALL, MEDIUM, INACTIVE, ACTIVE;
  }

  private DotState state;

  public DotState getState() {
    return state;
  }

  public void setState(DotState state) {
    this.state = state;
  }
}
