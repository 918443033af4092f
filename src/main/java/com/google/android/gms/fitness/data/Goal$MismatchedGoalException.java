/*
 * Unchecked exception that adds no fields or constructors to IllegalStateException.
 */
package com.google.android.gms.fitness.data;

public class Goal$MismatchedGoalException extends IllegalStateException {
}
