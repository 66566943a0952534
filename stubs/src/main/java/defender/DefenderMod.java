// Stand-in for the defender mod's main class: only its presence matters.
package defender;

public class DefenderMod {
}
