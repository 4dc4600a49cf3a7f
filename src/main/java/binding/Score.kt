/*
 * An empty class; ScoreListTypeToken uses it as its list's element type.
 */
package binding

class Score
