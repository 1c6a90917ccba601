/*
 * Immutable pair of integer coordinates with value equality. Two positions are equal exactly when
 * both x and y match, and new values come from copy or copy$default rather than by changing an
 * existing one.
 */
package app.feature.config;

import com.kit.text.Strings;

import app.lib.text.codec.impl.StringDecoder;

public final class Position {
    private final int x;
    private final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getY() {
        return this.y;
    }

    public final int getX() {
        return this.x;
    }

    // Kotlin-style default copy: each set bit in mask keeps this position's current value
    public static Position copy$default(Position position, int x, int y, int mask, Object handler) {
        // Bit 1 restores x and bit 2 restores y. For p = (4,7), copy$default(p, 9, 0, 2, null)
        // returns (9,7).
        if ((mask & 1) != 0) {
            x = position.x;
        }
        if ((mask & 2) != 0) {
            y = position.y;
        }
        return position.copy(x, y);
    }

    @Override
    public int hashCode() {
        // For example, (2,3) hashes to 2*31+3 = 65, and (3,-28) also gives 65, so equal hashes do
        // not imply equal positions.
        return (Integer.hashCode(this.x) * 31) + Integer.hashCode(this.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Position)) return false;
        Position other = (Position) obj;
        if (this.x != other.x) return false;
        return this.y == other.y;
    }

    public final Position copy(int x, int y) {
        return new Position(x, y);
    }

    public final int component1() {
        return this.x;
    }

    public final int component2() {
        return this.y;
    }

    @Override
    public String toString() {
        // Joins a decoded prefix, x, a decoded separator, y and a closing parenthesis.
        return StringDecoder.decode(new byte[0], 17) + this.x + Strings.decode(new byte[0], 34) + this.y + ")";
    }
}
