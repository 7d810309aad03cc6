package base.model.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Properties are read and written by name. Serializable because BeanImplementation.copy clones a
 * bean by serializing it and reading it back.
 */
public interface Bean extends Serializable
{
	/**
	 * Seta propriedades do Bean
	 * @param pMap {@link Map} de propriedades e valores a ser configurado
	 * @throws CouldNotFindPropertyException {@link Exception} lançada pelo método quando
	 * 		uma propriedade não foi encontrada
	 */
	public void setProperties(Map pMap) throws CouldNotFindPropertyException;
	
	
	
	
	/**
	 * Recupera todas as propriedades configuradas e seus valores.
	 * @return {@link Map} de propriedades e seus valores
	 */
	public Map getProperties() throws CouldNotFindPropertyException;
	
	
	
	
    /**
     * Seta valor de uma propriedade <code>pKey</code>
     * @param pKey propriedade a ser configurada
     * @throws {@link CouldNotFindPropertyException} caso não seja encontrada a propriedade
     */
	public void setProperty(String pKey, Object pValue) throws CouldNotFindPropertyException;
	
	
	
	
    /**
     * Recupera propriedade do Bean
     * @param pKey chave que identifica a propriedade
     * @return valor desta propriedade
     * @throws {@link CouldNotFindPropertyException} caso não seja encontrada a propriedade
     */
	public Object getProperty(String pKey) throws CouldNotFindPropertyException;
	
	
	
	
	/**
	 * Retorna cópia do modelo a partir desta instância.
	 * @return cópia do modelo a partir desta instância.
	 */
	public Bean copy();
	
	
	
	
	/**
	 * Carrega propriedades do pModel para este.
	 * @param pModel modelo cujas propriedades serão carregadas para esta.
	 */
	public void loadFrom(Bean pModel);
}
