/*
 * Three cache policies, in declared order ALWAYS, ADAPTIVE, NEVER.
 */
package ui;

public enum CachePolicy {
   ALWAYS,
   ADAPTIVE,
   NEVER;

}
