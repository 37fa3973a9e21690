package com.tellavex.funnysound.ringtone.model;

/**
 * Base for items shown by their label. Code that renders through toString shows getLabel, and a
 * null label is returned as null.
 */
public abstract class LabeledItem {

  public abstract String getLabel();

  /**
   * Uses our own item label
   */
  @Override
  public String toString() {
    return getLabel();
  }
}
