package base.model.dao;

/**
 * Checked exception carrying no message or cause.
 */
public class DataNotFoundException extends Exception
{
	//------------------------------------------- MÉTODOS ----------------------------------------/
	//constructors
	/**
	 * Construtor para erro que consiste em uma entidade não encontrada.
	 */
	public DataNotFoundException()
	{
		super();
	}
}
