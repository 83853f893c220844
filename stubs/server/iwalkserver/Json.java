// Part of the iwalk server stand-in (JDK only): reads the flat JSON objects the app posts and
// writes the answers.
package iwalkserver;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A small JSON reader for one flat object (string, number, boolean and null values) and a writer
 * for maps, lists, strings and numbers.
 */
final class Json {

    private final String text;
    private int pos;

    private Json(String text) {
        this.text = text;
    }

    /** Puts each non-null member of the object into params, as text. */
    static void readObject(String text, Map<String, String> params) {
        Json reader = new Json(text);
        reader.skipSpace();
        reader.expect('{');
        reader.skipSpace();
        if (reader.peek() == '}') {
            return;
        }
        while (true) {
            reader.skipSpace();
            String key = reader.readString();
            reader.skipSpace();
            reader.expect(':');
            reader.skipSpace();
            String value = reader.readValue();
            if (value != null) {
                params.put(key, value);
            }
            reader.skipSpace();
            char c = reader.next();
            if (c == '}') {
                return;
            }
            if (c != ',') {
                throw new IllegalArgumentException("bad JSON at " + reader.pos);
            }
        }
    }

    private String readValue() {
        char c = peek();
        if (c == '"') {
            return readString();
        }
        int start = pos;
        // A bare value is raw text up to the next comma, brace, bracket or whitespace, so numbers
        // and true or false are never checked, and a nested object or array is not read as one
        // value as a full JSON parser would read it.
        while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        String word = text.substring(start, pos);
        return "null".equals(word) ? null : word;
    }

    private String readString() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = next();
            if (c == '"') {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = next();
            switch (e) {
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                // Any other escaped character is kept as it is, so the escapes for a quote and a
                // slash give a quote and a slash, as JSON requires.
                default: sb.append(e);
            }
        }
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private char peek() {
        if (pos >= text.length()) {
            throw new IllegalArgumentException("JSON ends early");
        }
        return text.charAt(pos);
    }

    private char next() {
        char c = peek();
        pos++;
        return c;
    }

    private void expect(char c) {
        if (next() != c) {
            throw new IllegalArgumentException("expected " + c + " at " + (pos - 1));
        }
    }

    /** Writes maps as objects, lists as arrays, numbers and booleans bare, anything else as text. */
    static String write(Object value) {
        StringBuilder sb = new StringBuilder();
        write(value, sb);
        return sb.toString();
    }

    private static void write(Object value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Map) {
            sb.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> entry = it.next();
                writeString(String.valueOf(entry.getKey()), sb);
                sb.append(':');
                write(entry.getValue(), sb);
                if (it.hasNext()) {
                    sb.append(',');
                }
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                write(list.get(i), sb);
            }
            sb.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else {
            writeString(value.toString(), sb);
        }
    }

    private static void writeString(String s, StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
    }
}
