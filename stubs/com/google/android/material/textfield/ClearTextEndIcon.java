// Stand-in for Material's clear-text end icon delegate (package-private in Material 1.6.0).
package T2;

public abstract class g extends o_2 {
}
