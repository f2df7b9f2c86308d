// Stand-in for ParseError of AndBase's Volley copy: the answer could not be parsed.
package com.ab.network.toolbox;

public class ParseError extends VolleyError {

    public ParseError(Throwable cause) {
        super(cause);
    }
}
