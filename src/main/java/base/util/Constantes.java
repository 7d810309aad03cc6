/*
 * Shared constant keys for navigation outcomes, login redirection and message attributes, plus the
 * month numbers.
 */
package base.util;

/**
 * Declared abstract, so it is not instantiated directly; its members are read as static fields.
 */
public abstract class Constantes
{
	//-------------------------------- CONSTANTES ERROS/AVISOS -------------------------------/
	public static final String FORWARD_SUCESSO = "sucesso";
	public static final String FORWARD_ERRO = "erro";
	public static final String FORWARD_CANCELAR = "cancelar";
	public static final String FORWARD_LOGIN = "login";
	public static final String URL_ANTES_LOGIN = "url_antes_login";
	public static final String FORWARD_PAGINAR = "paginar";
	public static final String INFO_MESSAGE = "info_message";
	public static final String WARNING_MESSAGE = "warn_message";

	//---------------------------------- CONSTANTES DE DATA ----------------------------------/
	public static final int MES_JANEIRO = 1;
	/**
	 * Months are numbered 1 to 12, unlike java.util.Calendar where JANUARY is 0, so subtract one
	 * before passing them to Calendar.
	 */
	public static final int MES_FEVEREIRO = 2;
	public static final int MES_MARCO = 3;
	public static final int MES_ABRIL = 4;
	public static final int MES_MAIO = 5;
	public static final int MES_JUNHO = 6;
	public static final int MES_JULHO = 7;
	public static final int MES_AGOSTO = 8;
	public static final int MES_SETEMBRO = 9;
	public static final int MES_OUTUBRO = 10;
	public static final int MES_NOVEMBRO = 11;
	public static final int MES_DEZEMBRO = 12;
}
