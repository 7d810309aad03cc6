package base.model.dao;

/**
 * Checked exception carrying no message or cause.
 */
public class EntidadeEmUsoException extends Exception
{
	//------------------------------------------- MÉTODOS ----------------------------------------/
	//constructors
	/**
	 * Construtor para o erro correspondente a existência de associações com a entidade, impedindo,
	 * portanto, a sua exclusão
	 */
	public EntidadeEmUsoException()
	{
		super();
	}
}
