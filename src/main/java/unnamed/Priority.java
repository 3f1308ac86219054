/*
 * Three priority levels; declaration order fixes the ordinals and the natural ordering: DEFAULT 0,
 * VERY_LOW 1, HIGHEST 2.
 */
package unnamed;

public enum Priority {
  DEFAULT,

  VERY_LOW,

  HIGHEST
}
