/*
 * Unchecked error that carries a machine-readable code beside its text.
 */
package com.peldelia.ext.infra.xsd;

import java.util.Arrays;

public class XSDException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String code;

	public XSDException(String code, Object[] args, Throwable cause){
		// The message is the code, then the arguments as a bracketed list, then the cause's
		// message, e.g. "PARSE_EXCEPTION [file:/s/a.xsd]: ...". The cause must not be null,
		// because its message is read here.
		super(code + " " + Arrays.toString(args) + ": " + cause.getMessage(), cause);
		this.code = code;
	}

	public XSDException(String code, String message, Object[] args){
		super(code + " " + Arrays.toString(args) + ": " + message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
